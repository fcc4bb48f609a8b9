/*
 * Declares the MVP contract for posting a question. getDropClassification loads a
 * DropdownClassificationBean, and the view receives only its ListdataBean list. A question is sent
 * either as a map of multipart RequestBody parts (sendQuestionsHaveIc) or as five plain strings
 * (sendQuestionsNoIc). Each send path has its own no-argument callback.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface QuestionContract {


    interface View extends BaseView {

        /**
         * The view gets the unwrapped list rather than the whole bean.
         */
        void returnDropClassification(List<DropdownClassificationBean.ListdataBean> list);

        void returnInfoHaveIc();

        void returnInfoNoIc();

    }

    interface Model extends BaseModel {

        Observable<DropdownClassificationBean> getDropClassification();

        Observable<CommonBean> sendQuestionsHaveIc(Map<String, RequestBody> hashMap);

        Observable<CommonBean> sendQuestionsNoIc(String uid, String token, String fid, String message, String subject);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDropClassification();

        public abstract void sendQuestionsHaveIc(Map<String, RequestBody> hashMap);

        public abstract void sendQuestionsNoIc(String uid, String token, String fid, String message, String subject);

    }


}
