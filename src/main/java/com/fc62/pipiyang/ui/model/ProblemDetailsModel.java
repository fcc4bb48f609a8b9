package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.PraiseBean;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.ProblemDetailsContract;

import rx.Observable;

/**
 * Implements ProblemDetailsContract.Model. Every call is keyed by phone, post id pid and token:
 * details, collect, remove collection, thumbs-up.
 */
public class ProblemDetailsModel implements ProblemDetailsContract.Model {
    @Override
    public Observable<ProblemDetailsBean> getProblemDetails(String phone, String pid, String token) {
        return Api.getDefault(2).getProblemDetails(phone, pid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommonBean> collectionOfPosts(String phone, String pid, String token) {
        return Api.getDefault(2).collect(phone, pid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommonBean> deleteCollection(String phone, String pid, String token) {
        return Api.getDefault(2).uncollect(phone, pid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PraiseBean> giveThumbsUp(String phone, String pid, String token) {
        return Api.getDefault(2).praise(phone, pid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
