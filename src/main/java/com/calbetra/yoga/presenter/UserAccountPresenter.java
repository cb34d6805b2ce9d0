/*
 * Fetches account data for a UserAccountView through a single request method. The method makes an
 * offline check that calls onNoNetwork and stops, then a UserAccountSource call that shows loading
 * when subscribed. Callbacks are delivered on the Android main thread, and the Subscription is
 * passed to addSubscription from the Presenter base class. Every callback hides the loading
 * indicator; success then hands the bean to the view and failure hands over the error message.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserAccountSource;
import com.calbetra.yoga.data.bean.UserAccountBean;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.UserAccountView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UserAccountPresenter extends Presenter {

    private UserAccountSource mSource;
    private Context mContext;
    private UserAccountView mView;


    public UserAccountPresenter(Context mContext, UserAccountView mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mSource = new UserAccountSource();
    }

    public void getUserAccount() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // showLoading is hooked with doOnSubscribe, so it fires during the subscribe call on the
        // caller's thread rather than on the io or main scheduler.
        Subscription subscription = mSource.getUserAccount()
                .observeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAccountBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // A failure inside showError falls back to a generic network Toast.
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(UserAccountBean bean) {
                        mView.hideLoading();
                        // The whole UserAccountBean goes to the view; this presenter does no
                        // filtering or validation of it.
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }
}
