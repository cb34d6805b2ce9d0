/*
 * Submits a withdrawal of a money amount to an account through TiXianSource and reports the result
 * to an OutMoneyView. After a connectivity check, the Result arrives on the main thread, where
 * loading is hidden and success or the error is shown. The Result's contents are never read, so
 * any emitted value counts as success. The Subscription goes to the base Presenter's
 * addSubscription.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.TiXianSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.OutMoneyView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OutMoneyPresenter extends Presenter{
    private Context mContext;
    private OutMoneyView mView;
    private TiXianSource mSource;

    public OutMoneyPresenter(Context mContext,OutMoneyView mView){
        this.mContext=mContext;
        this.mView=mView;
        mSource=new TiXianSource();

    }

    public void outMoney(String money,String account){
        if (!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {
           // Although observeOn(Schedulers.io()) comes before doOnSubscribe, showLoading still
           // runs on the subscribing thread, and the later observeOn(mainThread) decides where the
           // callbacks below run.
           Subscription subscription= mSource.outMoney(money, account).observeOn(Schedulers.io())
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();

                            // A toast stands in if showError throws.
                            try {
                                mView.showError(e.getMessage());
                            }catch (Exception e1) {
                                Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onNext(Result bean) {
                            mView.hideLoading();
                            // success takes no argument, so the Result bean is dropped here.
                            mView.success();
                        }
                    });
            addSubscription(subscription);
        }
    }
}
