package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

/**
 * Contract for changing a password with a code sent to the bound phone. Unlike FoundPwdContract,
 * it sends no token. sendCode is a separate request.
 */
public interface ModifyContract {

    interface View extends BaseView {

        void returnModifyResult();

        void returnSendCode();

    }

    interface Model extends BaseModel {

        Observable<CommonBean> modifyPassword(String phone, String password, String code);

        Observable<CommonBean> sendCode(String phone);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void modifyPasswrod(String phone, String password, String code);

        public abstract void sendCode(String phone);
    }


}
