/*
 * Loads one page of a single module's data by the module's fid as a SingleModuleBean. page is
 * forwarded unchanged, and the chain applies RxHelper.handleResult() and then
 * RxSchedulers.io_main().
 */
package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.bean.SingleModuleBean;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.ui.contract.SingleMoudleContratct;

import rx.Observable;

public class SingleMoudleModel implements SingleMoudleContratct.Model {
    @Override
    public Observable<SingleModuleBean> getSingleModuleDatas(String fid, int page, String token) {
        return Api.getDefault(2).getSingleModule(fid, page, token).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
