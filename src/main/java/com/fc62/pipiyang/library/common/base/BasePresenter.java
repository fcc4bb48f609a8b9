/*
 * Holds a page's context, view and model for a presenter subclass. BaseActivity sets mContext, and
 * mRxManage collects subscriptions so that onDestroy can cancel them all.
 */
package com.fc62.pipiyang.library.common.base;

import android.content.Context;

import com.fc62.pipiyang.library.common.baserx.RxManager;

/**
 * Presenter 基类：持有 view 和 model，订阅统一交给 mRxManage，销毁时一并取消
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        // onStart runs only after both fields are set, so an override can use mView and mModel
        // right away.
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
