package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.SingleModuleBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

public interface SingleMoudleContratct {


    interface View extends BaseView {

        void returnSingleModuleData(SingleModuleBean bean);
    }

    interface Model extends BaseModel {

        Observable<SingleModuleBean> getSingleModuleDatas(String fid, int page, String token);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Only the presenter takes isShowTip. The model request takes fid, page and token.
         * page is an int, while token is a String.
         */
        public abstract void loadSingleModuleData(String fid, int page, String token, boolean isShowTip);
    }


}
