/*
 * Pairs each of four presenter actions with one model request and one view callback.
 * loadProblemDetails maps to getProblemDetails and feeds returnProblemDetails. The other three
 * actions share their model method names.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.PraiseBean;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

/**
 * Contract for a question detail screen: load it, collect it, remove it from the collection, or
 * give it a thumbs-up. Each request takes uid, tid and token.
 */
public interface ProblemDetailsContract {


    interface View extends BaseView {


        void returnProblemDetails(ProblemDetailsBean bean);

        /**
         * Both collection callbacks take no argument, so the view receives none of the CommonBean
         * the model returns.
         */
        void returnCollectionOfPosts();

        void returnDeleteInfo();

        /**
         * Of the three actions, only the thumbs-up result passes its bean on to the view.
         */
        void returnThumbsUpInfo(PraiseBean bean);


    }

    interface Model extends BaseModel {

        Observable<ProblemDetailsBean> getProblemDetails(String uid, String tid, String token);

        Observable<CommonBean> collectionOfPosts(String uid, String tid, String token);

        Observable<CommonBean> deleteCollection(String uid, String tid, String token);
        Observable<PraiseBean> giveThumbsUp(String uid, String tid, String token);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadProblemDetails(String uid, String tid, String token);

        public abstract void collectionOfPosts(String uid, String tid, String token);

        public abstract void deleteCollection(String uid, String tid, String token);
        public abstract void giveThumbsUp(String uid, String tid, String token);

    }


}
