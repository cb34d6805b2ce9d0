/*
 * Fetches a user's topic list filtered by type, uid, item and keywords, and shows it on a
 * UserTopicView. The request comes from a UserTopicSource built in the constructor, its callbacks
 * run on the Android main thread, and its Subscription is registered through addSubscription. An
 * item triggers hideLoading and then success. An error triggers showError with the message, or a
 * long Toast if showError throws.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserTopicSource;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.view.UserTopicView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserTopicPresenter extends Presenter {

    private Context mContext;
    private UserTopicView mView;
    private UserTopicSource mSource;

    public UserTopicPresenter(Context context, UserTopicView view) {
        mContext = context;
        mView = view;
        mSource = new UserTopicSource();
    }

    public void getUserTopicList(String type, String uid, String item, String keywords) {
        // The four arguments go to the source in the order they arrive, with no null or empty
        // check here.
        Subscription s = mSource.getUserTopicList(type,uid,item,keywords)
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
                        mView.success(bean);
                    }
                });
        addSubscription(s);
    }

}
