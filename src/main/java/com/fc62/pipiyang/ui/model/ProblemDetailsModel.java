/*
 * Serves the actions of a post detail screen through Api.getDefault(2). The detail call returns a
 * ProblemDetailsBean, collect and uncollect return a CommonBean, and praise returns a PraiseBean.
 * Each result passes through RxHelper.handleResult() and then RxSchedulers.io_main().
 */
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
 * Implements ProblemDetailsContract.Model. Every call is keyed by uid, post id tid and token:
 * details, collect, remove collection, thumbs-up.
 */
public class ProblemDetailsModel implements ProblemDetailsContract.Model {
    @Override
    public Observable<ProblemDetailsBean> getProblemDetails(String uid, String tid, String token) {
        return Api.getDefault(2).getProblemDetails(uid, tid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * Collecting and removing use separate endpoints, collect and uncollect. Nothing here records
     * whether the post is already collected, so the caller chooses which to send.
     */
    @Override
    public Observable<CommonBean> collectionOfPosts(String uid, String tid, String token) {
        return Api.getDefault(2).collect(uid, tid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommonBean> deleteCollection(String uid, String tid, String token) {
        return Api.getDefault(2).uncollect(uid, tid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the collection calls, the thumbs-up result comes back as a PraiseBean rather than a
     * CommonBean.
     */
    @Override
    public Observable<PraiseBean> giveThumbsUp(String uid, String tid, String token) {
        return Api.getDefault(2).praise(uid, tid, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
