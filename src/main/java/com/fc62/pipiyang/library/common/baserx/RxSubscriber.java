/*
 * Adapts RxJava callbacks for pages: subclasses implement _onNext for each item and _onError for a
 * message string. Start, completion and errors manage an optional progress dialog. The context
 * decides whether a dialog can be shown and is also used for the network check.
 */
package com.fc62.pipiyang.library.common.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.fc62.pipiyang.library.common.commonutils.NetWorkUtils;

import rx.Subscriber;

/**
 * 订阅者基类：默认在开始时显示加载框，结束或出错时关闭；
 * 错误统一转成可读的文字交给 _onError
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;
    private String msg;
    private boolean showDialog = true;
    private ProgressDialog dialog;

    public RxSubscriber(Context context) {
        this(context, "加载中...", true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "加载中...", showDialog);
    }

    public RxSubscriber(Context context, String msg) {
        this(context, msg, true);
    }

    private RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on the subscribing thread, so subscribe from the main thread. With an
        // application context, or with showDialog false, no dialog appears.
        if (showDialog && mContext instanceof Activity) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage(msg);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Reset to null so that any later call finds no dialog and does nothing.
        dialog = null;
    }

    @Override
    public void onCompleted() {
        hideDialog();
    }

    @Override
    public void onNext(T t) {
        // Leaves the dialog showing; it closes only in onCompleted or onError.
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        e.printStackTrace();
        // The order matters: a ServerException keeps the server's own text even when offline.
        // Other failures read as no network when no network is connected, and as a generic retry
        // message otherwise.
        if (e instanceof ServerException) {
            // 服务器拒绝的原因
            _onError(e.getMessage());
        } else if (!NetWorkUtils.isNetConnected(mContext)) {
            _onError("网络不可用");
        } else {
            _onError("请求失败，请稍后再试");
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
