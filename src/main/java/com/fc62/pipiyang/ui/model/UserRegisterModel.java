/*
 * Handles sign-up on Api.getDefault(2). getRegister requests a registration code for a phone.
 * userRegister sends a caller-built string map as the registration body. Both compose
 * RxHelper.handleResult() and then RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.UserRegisterContract;

import java.util.Map;

import rx.Observable;

public class UserRegisterModel implements UserRegisterContract.Model {
    /**
     * The map goes through as given, so the caller must put every field the registration needs
     * into it.
     */
    @Override
    public Observable<CommonBean> userRegister(Map<String, String> body) {
        return Api.getDefault(2).register(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommonBean> getRegister(String phone) {
        return Api.getDefault(2).registerCode(phone)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

}
