/*
 * Declares the MVP contract for activating a course with a code. The presenter's ActiveCourse
 * takes uid, userId and code, the same arguments as the model's Observable request, and the view's
 * returnResult carries no data.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import rx.Observable;

public interface ActiveContract {

    interface View extends BaseView {
        void returnResult();
    }

    interface Model extends BaseModel {

        Observable<CommonBean> ActiveCourse(String uid, String userId, String code);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void ActiveCourse(String uid, String userId, String code);

    }


}
