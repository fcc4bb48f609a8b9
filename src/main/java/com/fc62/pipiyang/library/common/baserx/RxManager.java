/*
 * Wraps a CompositeSubscription so that a presenter can collect its subscriptions and cancel them
 * together.
 */
package com.fc62.pipiyang.library.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面的全部订阅，页面销毁时 clear 取消
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        // clear unsubscribes everything but, unlike unsubscribe, keeps the composite usable, so
        // subscriptions added later still work.
        mCompositeSubscription.clear();
    }
}
