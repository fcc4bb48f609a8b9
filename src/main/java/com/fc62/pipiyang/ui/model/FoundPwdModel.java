/*
 * Backs password recovery with two stateless calls on Api.getDefault(2). getCode asks for a code
 * for a phone with a token. modifyPassword sends phone, new password, verify code and token. Both
 * apply RxHelper.handleResult() and then RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.FoundPwdContract;

import rx.Observable;

public class FoundPwdModel implements FoundPwdContract.Model {
    @Override
    public Observable<CommonBean> getCode(String phone, String token) {
        return Api.getDefault(2).getFoundCode(phone, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommonBean> modifyPassword(String phone, String password, String verify, String token) {
        return Api.getDefault(2).foundPwd(phone, password, verify, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
