package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.CourseDetailSource;
import com.calbetra.yoga.data.PayMoneySource;
import com.calbetra.yoga.data.bean.CourseDetailBean;
import com.calbetra.yoga.data.bean.PayMoneyBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.CourseDetailView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the course detail screen: loads details, toggles the favourite state and starts
 * payment, reporting each result to the view.
 */
public class CourseDetailPresenter extends Presenter{

    private CourseDetailView mView;
    private CourseDetailSource mSource;
    private Context mContect;
    private PayMoneySource mPaySource;

    public CourseDetailPresenter(Context context, CourseDetailView view){
        this.mContect = context;
        this.mView = view;
        this.mSource = new CourseDetailSource();
        this.mPaySource = new PayMoneySource();
    }
    /**
     * Checks connectivity first so the view gets onNoNetwork instead of a request that would fail.
     */
    public  void getCourseDetail(String id){
        if (!NetUtil.isNetworkAvailable(mContect)) {
            mView.onNoNetwork();
            return;
        }else {
            // observeOn(io) is overridden by the later observeOn(mainThread), so every callback
            // runs on the main thread; doOnSubscribe runs on the subscribing thread.
            Subscription subscription = mSource.getCourseDetail( id)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CourseDetailBean>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            // showError is wrapped so an exception thrown while the view shows the
                            // message falls back to a generic toast.
                            try{
                                mView.showError((e.getMessage()));
                            }catch (Exception n){
                                Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onNext(CourseDetailBean resolutionList) {
                            mView.hideLoading();
                            mView.success(resolutionList);
                        }
                    });
            // Registered with the base presenter so the request can be tied to its lifecycle
            // rather than outliving the screen.
            addSubscription(subscription);
        }
    }
    /**
     * Marks the course as a favourite; the Result body is ignored and any onNext counts as
     * success.
     */
    public void addCollect(String courseid){
        if (!NetUtil.isNetworkAvailable(mContect)) {
            mView.onNoNetwork();
            return;
        }else {
            Subscription subscription = mSource.addCollect(courseid)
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
                            try{
                                mView.showError((e.getMessage()));
                            }catch (Exception n){
                                Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onNext(Result resolutionList) {
                            mView.hideLoading();
                            mView.successAdd();
                        }
                    });
            addSubscription(subscription);
        }
    }
    /**
     * Removes the course from favourites; like addCollect, any onNext counts as success.
     */
    public void cancelCollect(String courseid){
        if (!NetUtil.isNetworkAvailable(mContect)) {
            mView.onNoNetwork();
            return;
        }else {
            Subscription subscription = mSource.cancelCollect(courseid)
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
                            try{
                                mView.showError((e.getMessage()));
                            }catch (Exception n){
                                Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onNext(Result resolutionList) {
                            mView.hideLoading();
                            mView.successCancel();
                        }
                    });
            addSubscription(subscription);
        }
    }
    /**
     * Starts a payment; the arguments are passed unchanged to PayMoneySource and the returned
     * PayMoneyBean goes to successPay.
     */
    public void payMoney( String money,  String userid,  String couserid,   int type,   int paytype){
        if (!NetUtil.isNetworkAvailable(mContect)) {
            mView.onNoNetwork();
            return;
        }else {
            Subscription subscription = mPaySource.payMoney( money,  userid,  couserid,   type,   paytype)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PayMoneyBean>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            try{
                                mView.showError((e.getMessage()));
                            }catch (Exception n){
                                Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onNext(PayMoneyBean payBean) {
                            mView.hideLoading();
                            mView.successPay(payBean);
                        }
                    });
            addSubscription(subscription);
        }
    }


}
