/*
 * Fetches one page of a user's own questions and passes the MyQuestionBean to the view. Errors are
 * sent to showErrorTip.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.MyQuestionBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.MyQuestionContract;

public class MyQuestionPresenter extends MyQuestionContract.Presenter {
    @Override
    public void loadMyQuestion(String uid, int page, String token,boolean isShowTip) {

        mRxManage.add(mModel.getMyQuestion(uid, page, token)
                .subscribe(new RxSubscriber<MyQuestionBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        if(isShowTip) {
                            super.onStart();
                            mView.showLoading(mContext.getString(R.string.loading));
                        }
                    }

                    @Override
                    protected void _onNext(MyQuestionBean bean) {
                        mView.returnMyQuestion(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));

    }
}
