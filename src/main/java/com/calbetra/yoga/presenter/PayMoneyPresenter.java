/*
 * Starts a payment through PayMoneySource and passes the returned PayMoneyBean to a PayMoneyView
 * on the main thread. No connectivity check is made and no loading is shown before the request.
 * Errors reach showError, with a toast if that throws, and the Subscription is handed to
 * addSubscription.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.PayMoneySource;
import com.calbetra.yoga.data.bean.PayMoneyBean;
import com.calbetra.yoga.view.PayMoneyView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayMoneyPresenter extends Presenter{
    private Context mContext;
    private PayMoneyView mView;
    private PayMoneySource mSource;

    public PayMoneyPresenter(Context mContext,PayMoneyView mView){
        this.mContext=mContext;
        this.mView=mView;
        mSource=new PayMoneySource();
    }

    public void payMoney(String money, String uid, String cid, int type, int payWay){
            // All five arguments are forwarded unchanged to PayMoneySource; the second observeOn
            // wins, so every callback below runs on the main thread.
            Subscription subscription= mSource.payMoney(money, uid, cid, type, payWay).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PayMoneyBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            try {
                                mView.showError(e.getMessage());
                            }catch (Exception e1) {
                                Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onNext(PayMoneyBean bean) {

                            mView.hideLoading();
                            mView.success(bean);
                        }
                    });
            addSubscription(subscription);

    }
}
