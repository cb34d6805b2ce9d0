/*
 * Fetches the event list for a given item string from EventSource and hands each EventBean to
 * EventView.success on the main thread. The request is sent without a network check or showLoading
 * call; onNext hides loading before reporting, onError calls showError with the exception message,
 * and a Toast with fixed text covers a showError that throws.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.EventSource;
import com.calbetra.yoga.data.bean.EventBean;
import com.calbetra.yoga.view.EventView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventPresenter extends Presenter {
    private EventView mView;
    private EventSource mSource;
    private Context mContext;

    public EventPresenter(Context context, EventView view) {
        this.mContext = context;
        this.mView = view;
        this.mSource = new EventSource();

    }

    public void getActiveList(String item) {
        Subscription subscription = mSource.getActiveList(item)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventBean>() {
                    // Nothing happens on completion, so the view hears only of items and errors.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError((e.getMessage()));
                        } catch (Exception n) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(EventBean eventBean) {
                        mView.hideLoading();
                        mView.success(eventBean);
                    }
                });
        addSubscription(subscription);
    }

}
