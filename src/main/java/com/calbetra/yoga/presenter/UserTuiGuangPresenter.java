/*
 * Runs a single request through a UserTuiGuangSource made in the constructor and reports it to a
 * UserTuiGuangView. The Subscriber's callbacks run on the Android main thread, and the
 * Subscription is registered through addSubscription from the Presenter base. An item leads to
 * hideLoading and then success with the bean, and onCompleted does nothing.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserTuiGuangSource;
import com.calbetra.yoga.data.bean.UserTuiGuangBean;
import com.calbetra.yoga.view.UserTuiGuangView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a user's TuiGuang data, queried by courseid and item.
 */
public class UserTuiGuangPresenter extends Presenter {

    private UserTuiGuangView mView;
    private Context mContext;
    private UserTuiGuangSource mSource;

    public UserTuiGuangPresenter(Context context, UserTuiGuangView view) {
        mContext = context;
        mView = view;
        mSource = new UserTuiGuangSource();
    }

    public void getTuiGuang(String courseid, String item) {
        // courseid and item are forwarded unchanged, in that order, and nothing here checks them
        // for null or empty values.
        Subscription s = mSource.getTuiGuang(courseid, item)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserTuiGuangBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure inside showError falls back to a long toast built from
                        // mContext.
                        try {
                            // The throwable's message may be null and is passed on as is.
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(UserTuiGuangBean bean) {
                        // This is the only place that clears the view's loading state, so a failed
                        // request never calls hideLoading.
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(s);
    }

}
