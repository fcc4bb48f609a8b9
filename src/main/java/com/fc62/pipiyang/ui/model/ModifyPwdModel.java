/*
 * Changes a password with two calls on Api.getDefault(2). sendCode requests a verify code for a
 * phone. modifyPassword sends phone, new password and that code. Unlike FoundPwdModel, neither
 * call carries a token.
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.ModifyContract;

import rx.Observable;

public class ModifyPwdModel implements ModifyContract.Model {
    @Override
    public Observable<CommonBean> sendCode(String phone) {
        return Api.getDefault(2).getVerifyCode(phone).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommonBean> modifyPassword(String phone, String password, String verifyCode) {
        return Api.getDefault(2).modifyPwd(phone,password,verifyCode).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
