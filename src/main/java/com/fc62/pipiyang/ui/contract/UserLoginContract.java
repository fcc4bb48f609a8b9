/*
 * Declares the MVP contract for signing in. loadLoginRequest sends account, password and appCode
 * to the model's LoginInfo, and the view receives a LoginBean. getOutLineVideoData is a separate
 * request yielding a VideoSqlBean, but its view callback takes no data.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.bean.VideoSqlBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

public interface UserLoginContract {

    interface View extends BaseView{
        void returnLoginInfo(LoginBean bean);
        void returnOutlineVideoData();
    }

    interface Model extends BaseModel{

        Observable<LoginBean> LoginInfo(String account, String password, String appCode);
        Observable<VideoSqlBean> getOutLineVideoData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadLoginRequest(String account, String password, String appCode);
        public abstract void getOutLineVideoData();
    }
    
}
