/*
 * Fetches one page of the user's own questions as a MyQuestionBean. page is forwarded unchanged,
 * so paging state lives with the caller. The chain applies RxHelper.handleResult() and then
 * RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.MyQuestionBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.MyQuestionContract;

import rx.Observable;

/**
 * Implements MyQuestionContract.Model, paged by page with uid and token.
 */
public class MyQuestionModel implements MyQuestionContract.Model {
    @Override
    public Observable<MyQuestionBean> getMyQuestion(String uid, int page, String token) {
        return Api.getDefault(2).getMyQuestion(uid, page, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
