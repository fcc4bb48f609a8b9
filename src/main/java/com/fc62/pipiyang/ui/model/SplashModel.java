/*
 * Fetches the module classification list as a DropdownClassificationBean. It makes the same
 * Api.getDefault(2).getDropClassification() call, with the same transformers, as QuestionModel.
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.SplashContract;

import rx.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<DropdownClassificationBean> getDropClassification() {
        return Api.getDefault(2).getDropClassification().compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
