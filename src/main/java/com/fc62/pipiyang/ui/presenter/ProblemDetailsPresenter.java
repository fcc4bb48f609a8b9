/*
 * Backs a post detail screen with four requests keyed by uid, tid and token: load the post,
 * collect it, delete the collection, and like it. Each builds a subscriber with a true flag and
 * shows the loading text in onStart after the base start. On success each calls the matching view
 * method and then stopLoading. Loading the post reports failure through showErrorTip, while the
 * three actions stop loading and show a short toast instead.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.bean.CommonBean;
import com.fc62.pipiyang.bean.PraiseBean;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.ui.contract.ProblemDetailsContract;

public class ProblemDetailsPresenter extends ProblemDetailsContract.Presenter {

    @Override
    public void loadProblemDetails(String uid, String tid, String token) {
        mRxManage.add(mModel.getProblemDetails(uid, tid, token)
                .subscribe(new RxSubscriber<ProblemDetailsBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(ProblemDetailsBean problemDetailsBean) {
                        mView.returnProblemDetails(problemDetailsBean);
                        // stopLoading comes after returnProblemDetails, so the indicator stays up
                        // while the view takes in the data.
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // This error path does not call stopLoading itself, unlike the three
                        // actions below.
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void collectionOfPosts(String uid, String tid, String token) {
        mRxManage.add(mModel.collectionOfPosts(uid, tid, token)
                .subscribe(new RxSubscriber<CommonBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(CommonBean commonBean) {
                        mView.returnCollectionOfPosts();
                        mView.stopLoading();
                    }

                    // Failure stops the loading indicator and toasts the reason.
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        ToastUitl.showShort(message);
                    }
                }));
    }

    @Override
    public void deleteCollection(String uid, String tid, String token) {
        mRxManage.add(mModel.deleteCollection(uid, tid, token)
                .subscribe(new RxSubscriber<CommonBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(CommonBean commonBean) {
                        // Only the fact of success reaches the view; the CommonBean reply is
                        // dropped, as in collectionOfPosts.
                        mView.returnDeleteInfo();
                        mView.stopLoading();
                    }

                    // As with collecting, failure stops the loading indicator and toasts the reason.
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        ToastUitl.showShort(message);
                    }
                }));
    }

    @Override
    public void giveThumbsUp(String uid, String tid, String token) {
        mRxManage.add(mModel.giveThumbsUp(uid, tid, token)
                .subscribe(new RxSubscriber<PraiseBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(PraiseBean bean) {
                        // Unlike collecting and deleting, liking passes the reply on as a
                        // PraiseBean, so the view gets the returned data rather than just a
                        // signal.
                        mView.returnThumbsUpInfo(bean);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure mirrors the collect and delete handlers: stop loading first,
                        // then a short toast with the message.
                        mView.stopLoading();
                        ToastUitl.showShort(message);
                    }
                }));
    }
}
