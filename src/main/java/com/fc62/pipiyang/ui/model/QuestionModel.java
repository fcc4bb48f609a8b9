package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.ui.contract.QuestionContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Implements QuestionContract.Model. A question is sent either as RequestBody multipart parts or
 * as plain fields. The dropdown classification is fetched separately.
 */
public class QuestionModel implements QuestionContract.Model {
    @Override
    public Observable<CommonBean> sendQuestionsHaveIc(Map<String, RequestBody> imageBody) {
        return null;
    }

    @Override
    public Observable<CommonBean> sendQuestionsNoIc(String uid, String token, String fid, String message, String subject) {
        return null;
    }

    @Override
    public Observable<DropdownClassificationBean> getDropClassification() {
        return null;
    }

}
