package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

public interface MyCollectionContract {


    interface View extends BaseView {

        void returnMyCollection(MyCollectionBean bean);
    }

    interface Model extends BaseModel {

        Observable<MyCollectionBean> getMyCollection(String uid, int page, String token);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Only the presenter takes isShowTip. The model request takes uid, page and token.
         * page is an int, while token is a String.
         */
        public abstract void loadMyCollection(String uid, int page, String token, boolean isShowTip);
    }


}
