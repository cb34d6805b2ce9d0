/*
 * Loads keyword data with no arguments: getKeywords subscribes to KeyWordsSource, and on the main
 * thread each KeyWordsBean goes to KeyWordsView.success after hideLoading. There is no network
 * check or showLoading; failures reach showError with the exception message, falling back to a
 * fixed long Toast if showError throws.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.KeyWordsSource;
import com.calbetra.yoga.data.bean.KeyWordsBean;
import com.calbetra.yoga.view.KeyWordsView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KeyWordsPresenter extends Presenter {

    private KeyWordsView mView;
    private KeyWordsSource mSource;
    private Context mContext;

    public KeyWordsPresenter(Context context, KeyWordsView view){
        this.mContext = context;
        this.mView = view;
        this.mSource = new KeyWordsSource();
    }

    public void getKeywords(){
        Subscription subscription = mSource.getKeywords()
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KeyWordsBean>() {
                    // Completion is ignored; the view is updated only from onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try{
                            mView.showError((e.getMessage()));
                        }catch (Exception n){
                            Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(KeyWordsBean bean) {
                        // hideLoading runs on each emitted bean, while onError leaves loading
                        // untouched.
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }
}
