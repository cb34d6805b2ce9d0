package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserFansSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserFansBean;
import com.calbetra.yoga.view.UserFansView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a user's fan list that can also follow or unfollow a user. Each request is
 * registered through addSubscription so the base Presenter holds it.
 */
public class UserFansPresenter extends Presenter {

    private UserFansView mView;
    private Context mContect;
    private UserFansSource mSource;

    public UserFansPresenter(Context context, UserFansView view) {
        mContect = context;
        mView = view;
        mSource = new UserFansSource();
    }

    public void getUserFans(String uid) {
        // The two observeOn calls leave subscription on the caller's thread; only delivery moves,
        // first to io and then to the main thread, so the view callbacks run on the UI thread.
        Subscription s = mSource.getuserFans(uid)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserFansBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If showError throws, the toast is the fallback. Note that e.getMessage()
                        // may be null.
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContect, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(UserFansBean bean) {
                        // Loading is hidden only on success; on error this presenter leaves hiding
                        // it to the view.
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        // Registering the subscription lets the base Presenter manage it along with the others.
        addSubscription(s);
    }

    /**
     * Same pipeline as the list request. On success the view gets successCancel, with no payload
     * from the Result.
     */
    public void cancelFollow(String uid) {
        Subscription s = mSource.cancelFollow(uid)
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
                            Toast.makeText(mContect, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        mView.successCancel();
                    }
                });
        addSubscription(s);
    }

    /**
     * Follows the user. The Result is ignored and only successAdd is signalled.
     */
    public void addFollow(String uid) {
        Subscription s = mSource.addFollow(uid)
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
                            Toast.makeText(mContect, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        mView.successAdd();
                    }
                });
        addSubscription(s);
    }
}
