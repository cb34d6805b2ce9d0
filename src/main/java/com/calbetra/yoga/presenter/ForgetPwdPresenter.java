/*
 * Sends a password request built from six strings to ForgetPwdSource and reports the returned
 * status to ForgetPwdView. After the connectivity check, the chain shows loading on subscribe,
 * delivers on the main thread, and picks the view callback by the type argument. The same type
 * value drives both the request and the choice of callback, so callers must pass a type that
 * matches the operation they expect back.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.ForgetPwdSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.ForgetPwdView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter extends Presenter {

    private ForgetPwdView mView;
    private ForgetPwdSource mSource;
    private Context mContext;

    public ForgetPwdPresenter(Context context,ForgetPwdView view){
        this.mContext = context;
        this.mView = view;
        this.mSource = new ForgetPwdSource();
    }

    public void getRequestResetPwd(String type,String userid,String username,String oldpassword,String newpassword, String validatecode){
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }else {
            // doOnSubscribe sits before the observeOn calls here, yet it still runs showLoading
            // when subscribe is called, since observeOn does not move the subscribe action to
            // another thread.
            Subscription subscription = mSource.getRequestResetPwd(type,userid,username,oldpassword,newpassword, validatecode)
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading is hidden on error before the message is shown.
                            mView.hideLoading();
                            try{
                                mView.showError((e.getMessage()));
                            }catch (Exception n){
                                Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(Result resultBean) {
                            mView.hideLoading();
                            //修改密码
                            if("2".equals(type)){
                                // Only the exact string "2" takes this branch; "2".equals is
                                // null-safe, so a null or any other type goes to success, and both
                                // callbacks receive only getStatus(), not the whole Result.
                                mView.successXiuGai(resultBean.getStatus());
                            }else {
                                mView.success( resultBean.getStatus());
                            }

                        }
                    });
            addSubscription(subscription);
        }

    }
}
