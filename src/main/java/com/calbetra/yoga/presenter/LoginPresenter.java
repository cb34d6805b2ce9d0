/*
 * Signs a user in, either with phone, password and an identify value or with a third-party uid and
 * profile, and reports the outcome to a LoginView. Both entry methods follow the same steps: check
 * connectivity, ask LoginSource for an Observable of UserBean, show loading when the subscription
 * starts, store the token and the whole bean on an IO thread, then switch to the main thread to
 * hide loading and report success or the error. Each resulting Subscription is handed to the base
 * Presenter's addSubscription.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.LoginSource;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.utils.RxUtils;
import com.calbetra.yoga.view.LoginView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends Presenter {
    /**
     * Key under which RxUtils.saveData stores the signed-in UserBean; both login paths write to
     * it, so anything reading the bean back must use the same key.
     */
    private static final String USERBEAN="userBean";
    private Context mContext;
    private LoginView mView;
    private LoginSource mSource;

    public LoginPresenter(Context context,LoginView view){

        mContext=context;


        mView=view;

        mSource=new LoginSource();

    }





    public void getRequestToken(String phoneStr,String passwordStr, String identify){
        // With no network, onNoNetwork is the only callback: no request is built, no loading is
        // shown and no subscription is added.
        if (!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {

          // doOnSubscribe runs showLoading on the thread that calls this method as soon as
          // subscribe is reached, before any result arrives.
          Subscription subscription= mSource.getRequestToken(phoneStr,passwordStr,identify).doOnSubscribe(() -> mView.showLoading())
                    .observeOn(Schedulers.io())
                    .doOnNext(userBean -> {
                        // This runs on an IO thread because of the observeOn above it, and before
                        // the main-thread onNext, so the token under key "token" and the saved
                        // bean are written before success is called.
                        PreferenceUtil.commitString("token",userBean.getToken());
                        RxUtils.saveData(USERBEAN,userBean);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserBean>() {
                        @Override
                        public void onCompleted() {
                            // On a normal run onNext has already hidden loading; this call covers
                            // a stream that completes without emitting.
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            // If showError throws, a toast is shown in its place.
                            try {
                                mView.showError(e.getMessage());
                            }catch (Exception e1) {
                                Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();


                            }
                        }

                        @Override
                        public void onNext(UserBean userBean) {
                            mView.hideLoading();
                            mView.success(userBean);
                        }
                    });
            addSubscription(subscription);


        }
    }


    /**
     * Same flow as getRequestToken but for a third-party account; a success here overwrites the
     * same "token" preference and the same saved bean.
     */
    public void getThirdRequestToken(String uid, String type, String nickname, String photo){
        if (!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {

            Subscription subscription=mSource.getThirdRequestToken(uid,type,nickname,photo).doOnSubscribe(() -> mView.showLoading())
                    .observeOn(Schedulers.io())
                    .doOnNext(userBean -> {
                        PreferenceUtil.commitString("token",userBean.getToken());
                        RxUtils.saveData(USERBEAN,userBean);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserBean>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            try {
                                mView.showError(e.getMessage());
                            }catch (Exception e1) {
                                Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onNext(UserBean userBean) {
                            mView.hideLoading();
                            mView.success(userBean);
                        }
                    });
            addSubscription(subscription);
        }
    }


}
