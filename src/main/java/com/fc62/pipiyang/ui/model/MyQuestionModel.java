package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.bean.MyQuestionBean;
import com.fc62.pipiyang.ui.contract.MyQuestionContract;

import rx.Observable;

/**
 * Implements MyQuestionContract.Model, paged by page with phone and token.
 */
public class MyQuestionModel implements MyQuestionContract.Model {
    @Override
    public Observable<MyQuestionBean> getMyQuestion(String phone, int page, String token) {
        return null;
    }
}
