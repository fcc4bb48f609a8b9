package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.ui.contract.FoundPwdContract;

import rx.Observable;

/**
 * Implements FoundPwdContract.Model. getCode takes a phone and token; modifyPassword also takes a
 * password and verify code.
 */
public class FoundPwdModel implements FoundPwdContract.Model {
    @Override
    public Observable<CommonBean> getCode(String phone, String token) {
        return null;
    }

    @Override
    public Observable<CommonBean> modifyPassword(String phone, String password, String verify, String token) {
        return null;
    }
}
