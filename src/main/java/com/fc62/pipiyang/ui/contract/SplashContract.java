/*
 * Declares the MVP contract for the splash screen's one request. getDropClassification loads a
 * DropdownClassificationBean, and the view receives only its ListdataBean list, the same shape
 * QuestionContract uses.
 */
package com.fc62.pipiyang.ui.contract;

import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.base.BaseModel;
import com.fc62.pipiyang.library.common.base.BasePresenter;
import com.fc62.pipiyang.library.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface SplashContract {
    interface View extends BaseView {
        void returnDropClassification(List<DropdownClassificationBean.ListdataBean> list);
    }

    interface Model extends BaseModel {

        Observable<DropdownClassificationBean> getDropClassification();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDropClassification();
    }
}
