package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.ui.contract.MyCollectionContract;

import rx.Observable;

/**
 * Implements MyCollectionContract.Model, paged by page with phone and token.
 */
public class MyCollectionModel implements MyCollectionContract.Model {
    @Override
    public Observable<MyCollectionBean> getMyCollection(String phone, int page, String token) {
        return null;
    }
}
