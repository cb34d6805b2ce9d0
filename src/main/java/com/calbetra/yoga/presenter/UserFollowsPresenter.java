/*
 * Loads the users that a given user id follows and unfollows a user id, reporting to a
 * UserFollowsView. Both methods subscribe to a chain from the UserFollowsSource made in the
 * constructor, get their callbacks on the Android main thread and register the Subscription
 * through addSubscription. On an item the view gets hideLoading followed by a success call. On an
 * error it gets showError with the message, or a long Toast if showError throws.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserFollowsSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserFollowsBean;
import com.calbetra.yoga.view.UserFollowsView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserFollowsPresenter extends Presenter {

    private UserFollowsView mView;
    private Context mContext;
    private UserFollowsSource mSource;

    public UserFollowsPresenter(Context context, UserFollowsView view) {
        mContext = context;
        mView = view;
        mSource = new UserFollowsSource();
    }

    public void getUserFollows(String uid) {
        // A new Subscriber is built on each call, so two calls in a row run two independent
        // requests, and both report to the same view.
        Subscription s = mSource.getUserFollows(uid)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserFollowsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The catch covers only the showError call, not hideLoading or success
                            // in onNext.
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(UserFollowsBean bean) {
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(s);
    }

    /**
     * On success it calls successCancel with the same uid; the Result body is not inspected.
     */
    public void cancelFollow(String uid) {
        // uid is captured by the anonymous Subscriber, which compiles because the parameter is
        // never reassigned in this method.
        Subscription s = mSource.cancelFollow(uid)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        mView.successCancel(uid);
                    }
                });
        addSubscription(s);
    }
}
