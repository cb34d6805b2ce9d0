/*
 * Loads course categories and submits a new course, connecting AddCourseSource's observables to
 * AddCourseView. Each public method checks connectivity first and calls onNoNetwork without a
 * request when offline. Otherwise it subscribes to the source, shows loading on subscription and
 * delivers callbacks on the Android main thread. It then hands the Subscription to the base
 * Presenter through addSubscription. For each online call, the view gets showLoading, then
 * hideLoading and either a success or an error callback.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.AddCourseSource;
import com.calbetra.yoga.data.bean.CourseCategorysBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.AddCourseView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCoursePresenter extends Presenter{

    private Context mContext;
    private AddCourseView mView;
    private AddCourseSource mSource;

    public AddCoursePresenter(Context context, AddCourseView view) {
        this.mContext = context;
        this.mView = view;
        // The source is created here, not passed in, so each presenter owns its own
        // AddCourseSource.
        mSource = new AddCourseSource();
    }

    public void getCourseCategorys(){
        if(NetUtil.isNetworkAvailable(mContext)) {
            // doOnSubscribe runs when subscribe is called below, so showLoading fires before any
            // result arrives. The last observeOn(mainThread) moves onNext, onError and onCompleted
            // onto the UI thread, where the view can touch widgets.
            Subscription subscription = mSource.getCourseCategorys()
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CourseCategorysBean>() {
                        @Override
                        public void onCompleted() {
                            // hideLoading is also called in onNext, so a stream that emits one
                            // item and then completes hides the indicator twice, and the view must
                            // handle repeated calls.
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            // If showError itself throws, that exception is swallowed and a long
                            // toast asking the user to check the network is shown instead.
                            try {
                                mView.showError(e.getMessage());
                            } catch (Exception x) {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(CourseCategorysBean result) {
                            mView.hideLoading();
                            mView.success(result);
                        }
                    });
            addSubscription(subscription);
        } else {
            mView.onNoNetwork();
        }
    }

    public void addCourse(String title,String categoryid,String price,String proportion,
                          String description,String videoids,String path){
        if(NetUtil.isNetworkAvailable(mContext)) {
            Subscription subscription = mSource.addCourse(title,categoryid,price,proportion,description,videoids,path)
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
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(Result result) {
                            mView.hideLoading();
                            // The emitted Result is not inspected, so any item the source emits
                            // counts as a successful add.
                            mView.successAdd();
                        }
                    });
            addSubscription(subscription);
        } else {
            mView.onNoNetwork();
        }
    }
}
