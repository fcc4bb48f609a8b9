/*
 * Fetches the dropdown category list and gives the view only its inner list, or an error tip on
 * failure.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.ui.contract.SplashContract;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getDropClassification() {
        mRxManage.add(mModel.getDropClassification().subscribe(new RxSubscriber<DropdownClassificationBean>(mContext) {
            @Override
            protected void _onNext(DropdownClassificationBean dropdownClassificationBean) {
                // Same steps as the category fetch in QuestionpRresenter: hideDialog first, then
                // getListdata is passed to returnDropClassification.
                hideDialog();
                mView.returnDropClassification(dropdownClassificationBean.getListdata());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
