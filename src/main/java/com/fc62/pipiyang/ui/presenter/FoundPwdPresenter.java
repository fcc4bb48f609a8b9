/*
 * Runs two separate password-recovery requests against the model. getcode sends a mobile number
 * and token. modifyPasswrod sends mobile, new password, code and token. Each success calls its own
 * view method without passing the CommonBean, and every failure goes to showErrorTip.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.FoundPwdContract;

public class FoundPwdPresenter extends FoundPwdContract.Presenter {
    @Override
    public void getcode(String mobile, String token) {
        // The CommonBean reply is ignored; only the fact of success reaches the view, through
        // returnCodeResult.
        mRxManage.add(mModel.getCode(mobile,token).subscribe(new RxSubscriber<CommonBean>(mContext) {
            @Override
            protected void _onNext(CommonBean commonBean) {
                mView.returnCodeResult();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void modifyPasswrod(String mobile, String password, String code, String token) {
        // This request uses the same context-only subscriber constructor as getcode, so both
        // requests get the same handling from RxSubscriber.
        mRxManage.add(mModel.modifyPassword(mobile,password,code,token).subscribe(new RxSubscriber<CommonBean>(mContext) {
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
