/*
 * Fetches one page of data for a fid and hands the SingleModuleBean to the view. A loading message
 * is shown only when isShowTip is true.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.SingleModuleBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.SingleMoudleContratct;

public class SingleMoudlePresenter extends SingleMoudleContratct.Presenter {
    @Override
    public void loadSingleModuleData(String fid, int page, String token,boolean isShowTip) {
        mRxManage.add(mModel.getSingleModuleDatas(fid, page, token).subscribe(new RxSubscriber<SingleModuleBean>(mContext,true) {

            @Override
            public void onStart() {
                // With isShowTip false, super.onStart is skipped as well. In that case the
                // subscriber built with the true flag gets no base start handling.
                if(isShowTip) {
                    super.onStart();
                    mView.showLoading(mContext.getString(R.string.loading));
                }
            }

            @Override
            protected void _onNext(SingleModuleBean bean) {
                mView.returnSingleModuleData(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }
}
