/*
 * Supplies the per-user lists. getWord, getHot and getWare each fetch a WordBean by uid, getError
 * and getAnswer fetch an ErrorBean by uid, and getDetailInfo sends a string map for a DetailBean.
 * Every method calls Api.getDefault(2) and composes RxHelper.handleResult() and then
 * RxSchedulers.io_main(). The model holds no fields.
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.DetailBean;
import com.fc62.pipiyang.bean.ErrorBean;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.ListModuleContract;

import java.util.Map;

import rx.Observable;

public class ListModuleModel implements ListModuleContract.Model {

    @Override
    public Observable<WordBean> getWord(String uid) {
        return Api.getDefault(2).getWord(uid).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<WordBean> getHot(String uid) {
        return Api.getDefault(2).getHot(uid).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<WordBean> getWare(String uid) {
        return Api.getDefault(2).getWare(uid).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * Returns ErrorBean rather than WordBean, like getAnswer, so callers handling several list
     * kinds must deal with two result types.
     */
    @Override
    public Observable<ErrorBean> getError(String uid) {
        return Api.getDefault(2).getError(uid).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ErrorBean> getAnswer(String uid) {
        return Api.getDefault(2).getAnswer(uid).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * The map is passed through as given, so the caller decides which keys and values the request
     * carries.
     */
    @Override
    public Observable<DetailBean> getDetailInfo(Map<String, String> map) {
        return Api.getDefault(2).getInfo(map).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
