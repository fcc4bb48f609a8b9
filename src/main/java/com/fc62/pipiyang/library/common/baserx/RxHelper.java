/*
 * Converts an Observable of BaseRespose envelopes into an Observable of their data, for use with
 * compose. A rejected envelope becomes an error, which RxSubscriber reports by its message.
 */
package com.fc62.pipiyang.library.common.baserx;

import com.fc62.pipiyang.library.common.basebean.BaseRespose;

import rx.Observable;
import rx.functions.Func1;

/**
 * 拆开服务器的统一外层：成功给出 data，拒绝时以 ServerException 带出 msg
 */
public class RxHelper {

    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseRespose<T>> observable) {
                return observable.flatMap(new Func1<BaseRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseRespose<T> result) {
                        // success() means code 200, and that envelope emits data as is, null
                        // included. Any other code, for instance 500 with msg m, becomes an error
                        // carrying a ServerException built from m.
                        if (result.success()) {
                            return Observable.just(result.data);
                        } else {
                            return Observable.error(new ServerException(result.msg));
                        }
                    }
                });
            }
        };
    }
}
