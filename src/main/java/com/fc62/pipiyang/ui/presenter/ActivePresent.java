/*
 * Sends a course activation request built from uid, books and generate through the model. Success
 * calls returnResult with no data, and failure passes the message to showErrorTip.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.ActiveContract;

public class ActivePresent extends ActiveContract.Presenter {


    @Override
    public void ActiveCourse(String uid, String books, String generate) {
        // The subscriber gets the context and a progress text. The subscription is handed to
        // mRxManage, not kept in a field.
        mRxManage.add(mModel.ActiveCourse(uid,books,generate).subscribe(new RxSubscriber<CommonBean>(mContext,"激活中...") {
            @Override
            protected void _onNext(CommonBean commonBean) {
                mView.returnResult();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
