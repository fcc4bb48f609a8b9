/*
 * Declares the MVP contract for resetting a password with a phone code. getcode asks the model to
 * send a code for a phone, and modifyPasswrod sends the phone, new password, code and token. Each
 * answers through its own no-argument view callback.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

public interface FoundPwdContract {

    interface View extends BaseView {

        void returnModifyResult();

        void returnCodeResult();
    }

    interface Model extends BaseModel {

        Observable<CommonBean> modifyPassword(String phone, String password, String code, String token);

        Observable<CommonBean> getCode(String phone, String token);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void modifyPasswrod(String phone, String password, String code, String token);

        public abstract void getcode(String phone, String token);
    }


}
