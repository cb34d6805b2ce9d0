/*
 * Backs a user profile screen: it loads a user's info, their course list and their topic list, and
 * follows or unfollows that user, reporting everything to a UserZiLiaoView. Each method subscribes
 * to a chain from the UserZiLiaoSource built in the constructor, gets its callbacks on the Android
 * main thread and registers the Subscription through addSubscription. Results go to a
 * method-specific success call after hideLoading. Failures go to showError with the throwable's
 * message, with a long Toast as fallback if showError throws. Only getCourseList shows a loading
 * state itself, and it clears that state on every exit path.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserZiLiaoSource;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.view.UserZiLiaoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserZiLiaoPresenter extends Presenter {

    private UserZiLiaoView mView;
    private Context mContext;
    private UserZiLiaoSource mSource;

    public UserZiLiaoPresenter(Context context, UserZiLiaoView view) {
        mContext = context;
        mView = view;
        mSource = new UserZiLiaoSource();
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
     * item comes before uid in this signature and is forwarded to getUserCourseList in that same
     * order.
     */
    public void getCourseList(String item, String uid) {
        // doOnSubscribe sits above the main-thread observeOn and no subscribeOn follows it, so
        // showLoading runs during subscribe on the thread that calls getCourseList; calling this
        // method from the main thread keeps that view call on the UI thread.
        Subscription s = mSource.getUserCourseList(item, uid)
                .observeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseBean>() {
                    @Override
                    public void onCompleted() {
                        // A normal sequence reaches onNext and then onCompleted, so hideLoading
                        // runs twice for one successful load, and the view has to accept repeated
                        // calls.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the loading state before showError means the indicator is gone
                        // even when showError throws and the Toast is shown instead.
                        mView.hideLoading();
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(CourseBean bean) {
                        mView.hideLoading();
                        mView.successCourseBean(bean);
                    }
                });
        addSubscription(s);
    }

    public void getUserTopicList(String type, String uid, String item) {
        // Unlike getCourseList, this request shows no loading state itself, yet onNext still calls
        // hideLoading.
        Subscription s = mSource.getUserTopicList(type, uid, item)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersTopicBean>() {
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
                    public void onNext(UsersTopicBean bean) {
                        mView.hideLoading();
                        mView.successUsersTopicBean(bean);
                    }
                });
        addSubscription(s);
    }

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
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        // The Result item is not read, so any item counts as a successful follow,
                        // and successAdd receives no uid, so the callback does not say which user
                        // was followed.
                        mView.successAdd();
                    }
                });
        addSubscription(s);
    }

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
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result bean) {
                        mView.hideLoading();
                        // As with addFollow, any Result item counts as success, and the view is
                        // not told which uid was unfollowed.
                        mView.successCancel();
                    }
                });
        addSubscription(s);
    }
}
