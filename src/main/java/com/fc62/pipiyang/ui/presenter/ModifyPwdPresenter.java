/*
 * Runs two password-change requests through the model. sendCode sends a mobile number, and
 * modifyPasswrod sends mobile, new password and code. Each success calls a view method without
 * passing the CommonBean, and each failure calls showErrorTip.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.ModifyContract;

public class ModifyPwdPresenter extends ModifyContract.Presenter {
    @Override
    public void sendCode(String mobile) {
        // Uses the context-only subscriber constructor, while the change request below passes an
        // extra false flag.
        mRxManage.add(mModel.sendCode(mobile).subscribe(new RxSubscriber<CommonBean>(mContext) {
            @Override
            protected void _onNext(CommonBean commonBean) {
                mView.returnSendCode();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void modifyPasswrod(String mobile, String password, String code) {
        // The false flag makes this subscriber's construction differ from sendCode's, so the two
        // requests are set up differently in RxSubscriber.
        mRxManage.add(mModel.modifyPassword(mobile, password, code).subscribe(new RxSubscriber<CommonBean>(mContext, false) {
            @Override
            protected void _onNext(CommonBean commonBean) {
                mView.returnModifyResult();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
