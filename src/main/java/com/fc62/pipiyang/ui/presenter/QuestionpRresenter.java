/*
 * Submits questions in two forms and fetches the dropdown category list. One form is a multipart
 * map of RequestBody parts, and the other sends plain uid, token, fid, message and subject fields.
 * The multipart path shows and closes its own loading text. The plain path and the category fetch
 * add no loading calls of their own.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.QuestionContract;

import java.util.Map;

import okhttp3.RequestBody;

public class QuestionpRresenter extends QuestionContract.Presenter {

    @Override
    public void sendQuestionsHaveIc(Map<String, RequestBody> map) {
        mRxManage.add(mModel.sendQuestionsHaveIc(map).subscribe(new RxSubscriber<CommonBean>(mContext, true) {
            @Override
            public void onStart() {
                mView.showLoading("提交问题...");
            }

            @Override
            protected void _onNext(CommonBean commonBean) {
                mView.returnInfoHaveIc();
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Both outcomes end with stopLoading, so the indicator opened in onStart is closed
                // whether the upload succeeds or fails.
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void sendQuestionsNoIc(String uid, String token, String fid, String message, String subject) {
        mRxManage.add(mModel.sendQuestionsNoIc(uid, token, fid, message, subject).subscribe(new RxSubscriber<CommonBean>(mContext) {
            @Override
            protected void _onNext(CommonBean commonBean) {
                mView.returnInfoNoIc();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getDropClassification() {
        mRxManage.add(mModel.getDropClassification().subscribe(new RxSubscriber<DropdownClassificationBean>(mContext) {
            @Override
            protected void _onNext(DropdownClassificationBean dropdownClassificationBean) {
                // hideDialog runs before the list is handed over. Only getListdata reaches the
                // view, not the whole bean.
                hideDialog();
                mView.returnDropClassification(dropdownClassificationBean.getListdata());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
