/*
 * Activates a course: ActiveCourse forwards user, book and number unchanged to activeCourse on
 * Api.getDefault(2). It then composes RxHelper.handleResult() and RxSchedulers.io_main(), in that
 * order, and returns the result.
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.ActiveContract;

import rx.Observable;

public class ActiveModel implements ActiveContract.Model {
    @Override
    public Observable<CommonBean> ActiveCourse(String user, String book, String number) {
        return Api.getDefault(2).activeCourse(user,book,number)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
