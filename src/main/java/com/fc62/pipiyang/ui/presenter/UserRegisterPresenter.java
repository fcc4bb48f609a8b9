/*
 * Registers a user from a map of form fields and requests a registration code for a mobile number.
 * Each success calls a view method without passing the CommonBean. Each failure shows the error,
 * calls hideDialog and stops loading.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.UserRegisterContract;

import java.util.Map;

public class UserRegisterPresenter extends UserRegisterContract.Presenter {
    @Override
    public void RegisterUser(Map<String, String> maps) {
        // Loading is shown before subscribing rather than in onStart. Both outcomes below end with
        // stopLoading to close it.
        mView.showLoading("注册中...");
        mRxManage.add(mModel.userRegister(maps)
                .subscribe(new RxSubscriber<CommonBean>(mContext) {
                    @Override
                    protected void _onNext(CommonBean loginBean) {
                        mView.returnRegisterInfo();
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        hideDialog();
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void getCode(String mobile) {
        // This method shows no loading itself but still calls stopLoading on both outcomes, so it
        // closes any indicator the view already has open.
        mRxManage.add(mModel.getRegister(mobile).
                subscribe(new RxSubscriber<CommonBean>(mContext) {
                    @Override
                    protected void _onNext(CommonBean loginBean) {
                        mView.stopLoading();
                        mView.returnCodeResult();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        hideDialog();
                        mView.stopLoading();
                    }
                }));
    }
}
