/*
 * Posts questions and loads the module list used to file them. A question goes out either as a
 * multipart map or as plain fields, depending on which send method the caller picks. All three
 * calls use Api.getDefault(2) with RxHelper.handleResult() and then RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.QuestionContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class QuestionModel implements QuestionContract.Model {
    /**
     * The map is the only argument, so every field sent with the pictures must already be a named
     * RequestBody part inside it.
     */
    @Override
    public Observable<CommonBean> sendQuestionsHaveIc(Map<String, RequestBody> imageBody) {
        return Api.getDefault(2).sendQuestionWithPictures(imageBody).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * Plain-field variant: uid, token, module fid, message and subject are forwarded in that
     * order.
     */
    @Override
    public Observable<CommonBean> sendQuestionsNoIc(String uid, String token, String fid, String message, String subject) {
        return Api.getDefault(2).sendQuestion(uid, token, fid, message, subject).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * Same request and chain as SplashModel.getDropClassification.
     */
    @Override
    public Observable<DropdownClassificationBean> getDropClassification() {
        return Api.getDefault(2).getDropClassification().compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

}
