/*
 * Drives registration against a RegisteredView: both public methods check connectivity with
 * NetUtil and, when offline, only call onNoNetwork. Otherwise each subscribes to a
 * RegisteredSource request, receives its callbacks on the Android main thread and passes the
 * Subscription to addSubscription from the Presenter base class. The registration check reports a
 * status with no loading indicator. The registration call brackets its request with showLoading
 * and hideLoading.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.RegisteredSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.RegisteredView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class RegisteredPresenter extends Presenter {


    private RegisteredSource mSource;
    private Context mContext;
    private RegisteredView mView;


    public RegisteredPresenter(Context context, RegisteredView view) {
        this.mContext = context;
        this.mView = view;
        this.mSource = new RegisteredSource();
    }

    public void getCheckRegisterInfo(String userStr) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // The second observeOn decides the callback thread, so the view methods below run on the
        // main thread.
        Subscription subscription = mSource.getCheckRegisterInfo(userStr)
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
                            // Reached only if showError throws; the user still gets a long Toast
                            // with a fixed network-error message.
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result result) {
                        // Only the status of the Result reaches the view.
                        mView.success(result.getStatus());
                    }
                });
        addSubscription(subscription);
    }

    public void getUserRegister(String phoneStr, String password, String number) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getUserRegister(phoneStr,password,number)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                        // When the source emits and then completes, hideLoading runs both in
                        // onNext and here, so the view must accept repeated calls.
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
                    public void onNext(UserBean userBean) {
                        mView.hideLoading();
                        // Only the uid from the returned UserBean reaches successRegister.
                        mView.successRegister(userBean.getUid());
                    }
                });
        addSubscription(subscription);
    }
}
