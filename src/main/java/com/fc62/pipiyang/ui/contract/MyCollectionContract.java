package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

public interface MyCollectionContract {


    interface View extends BaseView {

        void returnMyQuestion(MyCollectionBean bean);
    }

    interface Model extends BaseModel {

        Observable<MyCollectionBean> getMyCollection(String version, int page, String pageSize);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Only the presenter takes isRefresh. The model request takes version, page and pageSize.
         * page is an int, while pageSize is a String.
         */
        public abstract void loadMyCollection(String version, int page, String pageSize, boolean isRefresh);
    }


}
