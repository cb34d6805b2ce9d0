/*
 * Loads a course list for a CourseView from UserCourseListSource, using the same subscribe pattern
 * as UserCollectListPresent. Loading is shown on subscribe, view callbacks run on the Android main
 * thread, and each callback hides the loading indicator. The Subscription is passed to
 * addSubscription from the Presenter base class.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserCourseListSource;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.view.CourseView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UserCourseListPresent extends Presenter {

    private UserCourseListSource mSource;
    private Context mContext;
    private CourseView mView;

    public UserCourseListPresent(Context context, CourseView view) {
        this.mContext = context;
        this.mView = view;
        this.mSource = new UserCourseListSource();
    }


    /**
     * item and uid are passed straight to the source; offline failures show up in
     * onError because no network check is made first.
     */
    public void getCourseList(String item, String uid) {
        // Because the second observeOn wins, the view methods below run on the main thread; the io
        // hop only sits between the source and that switch.
        Subscription subscription = mSource.getUserCourseList(item, uid)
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
                            // Runs only when showError throws, so a failure inside the view still
                            // ends in a visible long Toast.
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CourseBean bean) {
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }

}
