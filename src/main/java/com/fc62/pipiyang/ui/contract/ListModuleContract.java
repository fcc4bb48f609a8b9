/*
 * Declares the MVP contract for a list screen. getDetailInfo forwards a string map to the model
 * and delivers a DetailBean to returnDetailInfo. The model also has five uid-only requests: two
 * yield ErrorBean, matching returnAnswer, and three yield WordBean, matching returnWord.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.DetailBean;
import com.fc62.pipiyang.bean.ErrorBean;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface ListModuleContract {

    interface View extends BaseView {
        void returnDetailInfo(DetailBean bean);

        void returnAnswer(ErrorBean errorBean);

        void returnWord(WordBean bean);
    }

    interface Model extends BaseModel {

        Observable<DetailBean> getDetailInfo(Map<String, String> hashMap);

        Observable<ErrorBean> getAnswer(String uid);
        Observable<ErrorBean> getError(String uid);

        Observable<WordBean> getWord(String uid);
        Observable<WordBean> getWare(String uid);
        Observable<WordBean> getHot(String uid);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDetailInfo(Map<String, String> hashMap);
        /**
         * The presenter's only uid entry point also takes an int type, while the model splits uid
         * requests into five separate methods.
         */
        public abstract void getLeftInfo(String uid, int type);
    }


}
