/*
 * Requests course income data through UserCourseInComeSource and hands the result or the error
 * message to a UserCourseIncomeView, with callbacks delivered on the Android main thread. There is
 * no connectivity check and no doOnSubscribe hook, so the request starts at subscribe time without
 * showing loading. The Subscription goes to addSubscription from the Presenter base class.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.UserCourseInComeSource;
import com.calbetra.yoga.data.bean.UserCourseIncomeBean;
import com.calbetra.yoga.view.UserCourseIncomeView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCourseInComePresenter extends Presenter {

    private UserCourseInComeSource mSource;
    private Context mContext;
    private UserCourseIncomeView mView;

    public UserCourseInComePresenter(Context mContext, UserCourseIncomeView mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mSource = new UserCourseInComeSource();
    }

    public void getUserCourseIncome(String item) {
        // item is passed to the source unchanged.
        Subscription subscription = mSource.getUserCourseIncome(item)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCourseIncomeBean>() {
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
                    public void onNext(UserCourseIncomeBean bean) {
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }

}
