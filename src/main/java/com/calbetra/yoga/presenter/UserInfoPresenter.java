/*
 * Loads a user's profile by id, uploads a photo and saves edited profile fields, reporting each
 * outcome to a UserInfoView. Every method subscribes to a chain from the UserInfoSource created in
 * the constructor, receives callbacks on the Android main thread and registers the Subscription
 * with addSubscription. A received item leads to hideLoading and then a method-specific success
 * call. A failure leads to showError with the throwable's message, falling back to a long Toast if
 * showError throws. The three requests are independent and share only the view, context and source
 * fields.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserInfoSource;
import com.calbetra.yoga.data.bean.PhotoUrlBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.view.UserInfoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends Presenter {

    private UserInfoView mView;
    private Context mContext;
    private UserInfoSource mSource;

    public UserInfoPresenter(Context context, UserInfoView view) {
        mContext = context;
        mView = view;
        mSource = new UserInfoSource();
    }

    public void getUserinfo(String uid) {
        Subscription s = mSource.getUserinfo(uid)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(s);
    }

    /**
     * path and type go to the source unchanged, and type is also handed back to successUpdate, so
     * the view receives the same type value that the upload was started with.
     */
    public void updatePhoto(String path, int type) {
        Subscription s = mSource.updatePhoto(path, type)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhotoUrlBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(PhotoUrlBean bean) {
                        mView.hideLoading();
                        mView.successUpdate(bean, type);
                    }
                });
        addSubscription(s);
    }

    /**
     * The four fields reach the source in this order: areaid, name, sex, intro. Because the Result
     * item is not read, the view learns only that the save succeeded.
     */
    public void updateUserinfoSource(String areaid, String name, String sex, String intro) {
        Subscription s = mSource.updateUserinfoSource(areaid, name, sex, intro)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // A null message from the throwable reaches showError unchanged.
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        mView.successUpdateUserInfo();
                    }
                });
        addSubscription(s);
    }
}
