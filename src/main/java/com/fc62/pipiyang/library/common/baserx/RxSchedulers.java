/*
 * Transformer, applied with compose, that moves work off the main thread.
 */
package com.fc62.pipiyang.library.common.baserx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：io 线程请求，主线程回调
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Subscribe-time work, such as the Retrofit request, runs on the io pool and
                // results arrive on the main thread, so subscribers may touch views. onStart still
                // runs on the thread that subscribes.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
