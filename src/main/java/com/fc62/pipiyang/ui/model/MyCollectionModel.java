/*
 * Fetches one page of the user's collection as a MyCollectionBean. page goes to the API unchanged,
 * so the caller tracks which page comes next. The response passes through RxHelper.handleResult()
 * and then RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.MyCollectionContract;

import rx.Observable;

/**
 * Implements MyCollectionContract.Model, paged by page with uid and token.
 */
public class MyCollectionModel implements MyCollectionContract.Model {
    @Override
    public Observable<MyCollectionBean> getMyCollection(String uid, int page, String token) {
        return Api.getDefault(2).getMyCollection(uid, page, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
