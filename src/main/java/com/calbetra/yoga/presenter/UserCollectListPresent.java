/*
 * Loads a course collection list for a CourseView through UserCollectListSource, showing loading
 * while subscribed and delivering callbacks on the Android main thread. Unlike the account
 * presenters, it makes no connectivity check. An offline request therefore reaches the view as
 * showError or as the fallback Toast. The Subscription is handed to addSubscription from the
 * Presenter base class.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserCollectListSource;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.view.CourseView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UserCollectListPresent extends Presenter {

    private UserCollectListSource mSource;
    private Context mContext;
    private CourseView mView;

    public UserCollectListPresent(Context mContext, CourseView mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mSource = new UserCollectListSource();
    }


    /**
     * item is forwarded unchanged to the source; its meaning and valid values are defined there.
     */
    public void getUserCollectList(String item) {
        Subscription subscription = mSource.getUserCollectList(item)
                .observeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CourseBean bean) {
                        mView.hideLoading();
                        // hideLoading runs before success, so the view reports the result with the
                        // indicator already gone.
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }

}
