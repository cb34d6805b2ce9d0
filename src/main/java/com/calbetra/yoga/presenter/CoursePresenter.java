/*
 * Loads a user's course list: getUserCourseList subscribes to CourseSource with the uid and item
 * arguments and passes each CourseBean to the CourseView's success on the main thread. There is no
 * connectivity check and no showLoading call; hideLoading runs only in onNext, so the error path
 * reports through showError without hiding any indicator.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.CourseSource;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.view.CourseView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePresenter extends Presenter {

    private CourseView mView;
    private CourseSource mSource;
    private Context mContext;

    public CoursePresenter(Context context, CourseView view) {
        this.mContext = context;
        this.mView = view;
        this.mSource = new CourseSource();
    }

    public void getUserCourseList(String uid,String item) {
        Subscription subscription = mSource.getUserCourseList(uid,item)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseBean>() {
                    // Completion does nothing; all view work happens in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try{
                            // If showError throws, a fixed long Toast is shown instead.
                            mView.showError((e.getMessage()));
                        }catch (Exception n){
                            Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(CourseBean bean) {
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }
}
