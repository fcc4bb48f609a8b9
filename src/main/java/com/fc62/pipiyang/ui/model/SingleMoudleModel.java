package com.fc62.pipiyang.ui.model;

import com.fc62.pipiyang.bean.SingleModuleBean;
import com.fc62.pipiyang.ui.contract.SingleMoudleContratct;

import rx.Observable;

/**
 * Implements SingleMoudleContratct.Model, listing by fid and page with a token.
 */
public class SingleMoudleModel implements SingleMoudleContratct.Model {
    @Override
    public Observable<SingleModuleBean> getSingleModuleDatas(String fid, int page, String token) {
        return null;
    }
}
