/*
 * Loads one of five personal lists for a user, chosen by a type constant from ListModuleActivity,
 * and also loads a detail record from a key-value map. The word, hot and course lists share the
 * WordBean shape and all arrive through returnWord. The wrong-answer and answered lists share
 * ErrorBean and arrive through returnAnswer. Every failure reaches the view through showErrorTip,
 * and each live subscription is added to mRxManage.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.DetailBean;
import com.fc62.pipiyang.bean.ErrorBean;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.ui.activity.ListModuleActivity;
import com.fc62.pipiyang.ui.contract.ListModuleContract;

import java.util.Map;

import rx.Subscription;

public class ListModulePresenter extends ListModuleContract.Presenter {
    @Override
    public void getLeftInfo(String uid, int type) {
        // Stays null when type matches none of the five cases, which is what the check after the
        // switch relies on to detect an unknown type.
        Subscription subscription = null;
        switch (type) {
            case ListModuleActivity.WORD:
                // 我的单词
                subscription = mModel.getWord(uid).subscribe(new RxSubscriber<WordBean>(mContext,false) {
                    @Override
                    protected void _onNext(WordBean wordBeans) {
                        mView.returnWord(wordBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);

                    }
                });
                break;
            // QUESTION reads from getHot yet reuses returnWord, so the view can only tell these
            // lists apart by the type it asked for, not by the callback.
            case ListModuleActivity.QUESTION:
                // 我的热点
                subscription = mModel.getHot(uid).subscribe(new RxSubscriber<WordBean>(mContext,false) {
                    @Override
                    protected void _onNext(WordBean wordBeans) {

                        mView.returnWord(wordBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
                break;
            case ListModuleActivity.COURSE:
                // 精品课程
                subscription = mModel.getWare(uid).subscribe(new RxSubscriber<WordBean>(mContext,false) {
                    @Override
                    protected void _onNext(WordBean wordBeans) {
                        mView.returnWord(wordBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
                break;
            case ListModuleActivity.CORRIGENDUM:
                // 我的错题
                subscription = mModel.getError(uid).subscribe(new RxSubscriber<ErrorBean>(mContext,false) {
                    @Override
                    protected void _onNext(ErrorBean errorBean) {

                        mView.returnAnswer(errorBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
                break;
            case ListModuleActivity.ANSWER:
                // 我的作答
                subscription = mModel.getAnswer(uid).subscribe(new RxSubscriber<ErrorBean>(mContext,false) {
                    @Override
                    protected void _onNext(ErrorBean errorBean) {
                        mView.returnAnswer(errorBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
                break;
        }
        // Example: a type outside the five constants skips every case. No request is sent, nothing
        // is added to mRxManage, and only a short toast appears.
        if (subscription != null) mRxManage.add(subscription);
        else ToastUitl.showShort("未知错误");
    }

    /**
     * The map goes to the model unchanged; which keys it must hold is decided by the model's
     * getDetailInfo.
     */
    @Override
    public void getDetailInfo(Map<String, String> maps) {
        mRxManage.add(mModel.getDetailInfo(maps).subscribe(new RxSubscriber<DetailBean>(mContext) {

            @Override
            protected void _onNext(DetailBean bean) {
                mView.returnDetailInfo(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
