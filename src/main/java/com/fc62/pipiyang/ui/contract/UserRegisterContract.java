/*
 * Declares the MVP contract for registration. getCode asks the model's getRegister to send a code
 * for a phone, and RegisterUser passes a string map to userRegister. Both model calls yield
 * CommonBean, and each view callback takes no data.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface UserRegisterContract {
    interface View extends BaseView {

        void returnRegisterInfo();

        void returnCodeResult();
    }

    interface Model extends BaseModel {

        Observable<CommonBean> userRegister(Map<String, String> hashMap);

        Observable<CommonBean> getRegister(String phone);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void RegisterUser(Map<String, String> hashMap);

        public abstract void getCode(String phone);
    }
}
