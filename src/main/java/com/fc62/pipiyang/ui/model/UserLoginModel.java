/*
 * Handles login on Api.getDefault(2). LoginInfo sends phone, password and app code for a
 * LoginBean. getOutLineVideoData fetches a VideoSqlBean. Both apply RxHelper.handleResult() and
 * then RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.bean.VideoSqlBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.UserLoginContract;

import rx.Observable;

public class UserLoginModel implements UserLoginContract.Model {
    @Override
    public Observable<LoginBean> LoginInfo(String phone, String password, String appCode) {
        return Api.getDefault(2).login(phone,password,appCode)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes no user arguments, so the request is the same for every account.
     */
    @Override
    public Observable<VideoSqlBean> getOutLineVideoData() {
        return Api.getDefault(2).getVideoData().compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
