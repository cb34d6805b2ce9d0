/*
 * Static Rx helpers: a throttled click stream and a background cache write whose failures are only
 * logged.
 */
package com.calbetra.yoga.utils;

import android.util.Log;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.calbetra.yoga.App;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * 防止按钮重复点击
     */
    public static Observable<Void> clicks(View view) {
        // throttleFirst passes the first click and drops the rest for 500 ms: taps at 0, 200 and
        // 600 ms emit the first and third.
        return RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    /**
     * 在新线程储存数据
     * @param key  存储bean的key值
     * @param res  需要存储到对象值
     */
    public static void saveData(String key,Object res) {
        // The put runs on an io thread; its return value is emitted and ignored, and any exception
        // goes to the error logger.
        Observable.create(subscriber -> {
                    if (!subscriber.isUnsubscribed()) {
                        try {
                            subscriber.onNext(App.getCacheManager().put(key,res));
                            subscriber.onCompleted();
                            Log.d("RxUtils", res.getClass().getSimpleName() + " data save ok.." + Thread.currentThread().getName());

                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io()) // 异步
                .subscribe(o -> { }, e -> Log.e("RxUtils", "data save failed", e));
    }

}
