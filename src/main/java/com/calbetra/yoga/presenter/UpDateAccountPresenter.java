/*
 * Loads and updates account details for an UpdateAccountView. Both requests follow one pattern: an
 * offline check that stops after onNoNetwork, and an UpdateAccountSource call that shows loading
 * when subscribed. Callbacks are moved to the Android main thread, and the Subscription is handed
 * to addSubscription from the Presenter base class. getUserAccount reports through the
 * Bean-suffixed view methods, successBean and showErrorBean, which keeps its results apart from
 * the update's success and showError.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UpdateAccountSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserAccountBean;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.UpdateAccountView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UpDateAccountPresenter extends Presenter {

    private UpdateAccountSource mSource;
    private Context mContext;
    private UpdateAccountView mView;

    public UpDateAccountPresenter(Context mContext, UpdateAccountView mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mSource = new UpdateAccountSource();
    }

    /**
     * Sends phone, name and account together; when offline, returns after onNoNetwork without making
     * a request.
     */
    public void upDateAccount(String phone, String name, String account) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // doOnSubscribe sits after observeOn(io) but still fires at subscription time on the
        // calling thread, because observeOn only moves emissions; showLoading therefore runs
        // before the request returns.
        Subscription subscription = mSource.updateAccount(phone, name, account)
                .observeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        // When the source emits and then completes, hideLoading is called twice,
                        // once in onNext and once here, so the view must tolerate repeated calls.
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
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        // The Result content is not inspected; any emitted item counts as a
                        // successful update.
                        mView.success();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Takes no parameters; which account is loaded is decided entirely by UpdateAccountSource.
     */
    public void getUserAccount() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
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
                        try {
                            // Errors from this fetch go to showErrorBean rather than showError,
                            // keeping a failed load separate from a failed update in the view's
                            // callbacks.
                            mView.showErrorBean(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(UserAccountBean bean) {
                        mView.hideLoading();
                        // The whole UserAccountBean is passed on, whereas the update path passes
                        // nothing to success.
                        mView.successBean(bean);
                    }
                });
        addSubscription(subscription);
    }

}
