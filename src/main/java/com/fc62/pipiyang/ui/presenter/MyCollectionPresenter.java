/*
 * Fetches one page of a user's collected items and hands the whole MyCollectionBean to the view.
 * The caller's isShowTip decides whether a loading message appears.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.MyCollectionContract;

public class MyCollectionPresenter extends MyCollectionContract.Presenter {
    @Override
    public void loadMyCollection(String uid, int page, String token,boolean isShowTip) {
        mRxManage.add(mModel.getMyCollection(uid, page, token).subscribe(new RxSubscriber<MyCollectionBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                if(isShowTip)
                    mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyCollectionBean myCollectionBean) {
                mView.returnMyCollection(myCollectionBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
