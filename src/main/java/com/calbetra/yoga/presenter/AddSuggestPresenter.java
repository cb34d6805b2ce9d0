/*
 * Submits a suggestion through AddSuggestSource and reports the outcome to AddSuggestView.
 * addSuggest calls onNoNetwork when offline. Otherwise it shows loading on subscribe, receives
 * results on the main thread and registers the subscription with the base Presenter.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.AddSuggestSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.AddSuggestView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddSuggestPresenter extends Presenter{

    private Context mContext;
    private AddSuggestView mView;
    private AddSuggestSource mSource;

    public AddSuggestPresenter(Context context, AddSuggestView view) {
        this.mContext = context;
        this.mView = view;
        mSource = new AddSuggestSource();
    }

    public void addSuggest(String suggest,  String courseid){
        if(NetUtil.isNetworkAvailable(mContext)) {
            // suggest and courseid are passed to the source unchanged with no checks here, so
            // empty strings still produce a request.
            Subscription subscription = mSource.addSuggest(suggest,courseid)
                    .observeOn(Schedulers.io())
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
                            try {
                                mView.showError(e.getMessage());
                            } catch (Exception x) {
                                // Reached only when showError throws, and the original error
                                // message is then dropped in favour of a generic network toast.
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(Result result) {
                            mView.hideLoading();
                            // Any emitted Result is treated as success without looking at its
                            // contents.
                            mView.success();
                        }
                    });
            addSubscription(subscription);
        } else {
            mView.onNoNetwork();
        }
    }
}
