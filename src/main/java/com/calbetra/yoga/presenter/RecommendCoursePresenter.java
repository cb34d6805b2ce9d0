/*
 * Loads the recommended course and user lists, the full course list and advertisements for a
 * RecommendCourseView, each from RecommendCourseSource. All four methods run the same sequence: a
 * connectivity check that ends in onNoNetwork, a request whose doOnSubscribe shows loading,
 * delivery on the main thread, then hideLoading and one view callback per result: success,
 * successRecommend, successAll or successList. Errors hide loading and go to showError, falling
 * back to a toast. The methods share only the context, view and source fields, and each
 * Subscription is registered through addSubscription.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.RecommendCourseSource;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.RecommendBean;
import com.calbetra.yoga.data.bean.RecommendCourseBean;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.view.RecommendCourseView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendCoursePresenter extends Presenter {
    private Context mContext;
    private RecommendCourseView mView;
    private RecommendCourseSource mSource;

    public RecommendCoursePresenter(Context mContext, RecommendCourseView mView)
    {
        this.mContext = mContext;
        this.mView = mView;
        mSource = new RecommendCourseSource();
    }


    /**
     * getRecommendCourseList and getCourseList both yield a RecommendCourseBean; they differ in
     * the source call and in the view callback, success here versus successAll there.
     */
    public void getRecommendCourseList(String item, String keywords)
    {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            // The later observeOn(mainThread) overrides the IO one for the subscriber, so every
            // view callback below runs on the main thread; doOnSubscribe runs showLoading on the
            // caller's thread wherever it sits in the chain.
            Subscription subscription = mSource.getRecommendCourseList(item,keywords)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(()->mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RecommendCourseBean>() {
                        @Override
                        public void onCompleted() {
                            // On a normal run onNext has already hidden loading; this repeat
                            // covers a stream that completes with no item.
                            mView.hideLoading();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error path here hides loading first, so the indicator is
                            // cleared even when showError throws.
                            mView.hideLoading();
                            try
                            {
                                mView.showError(e.getMessage());
                            } catch (Exception e1)
                            {
                                Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(RecommendCourseBean bean) {
                            mView.hideLoading();
                            mView.success(bean);
                        }
                    });

            addSubscription(subscription);
        }
    }


    /**
     * Only item is sent here, and the view receives bean.getItem() rather than the bean itself.
     */
    public void getRecommendUserList(String item)
    {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource.getRecommendUserList(item)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(()->mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RecommendBean>() {
                        @Override
                        public void onCompleted()
                        {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            mView.hideLoading();
                            try
                            {
                                mView.showError(e.getMessage());
                            } catch (Exception e1)
                            {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onNext(RecommendBean bean)
                        {
                            mView.hideLoading();
                            // A null bean would throw here and go to onError, because Subscriber
                            // callbacks that throw are routed there.
                            mView.successRecommend(bean.getItem());

                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * Same request shape and result type as getRecommendCourseList, but the result goes to
     * successAll instead of success.
     */
    public void getCourseList(String item, String keywords)
    {
        if (!NetUtil.isNetworkAvailable(mContext))
        {
            mView.onNoNetwork();
        } else
        {
            Subscription subscription = mSource.getCourseList(item, keywords)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(()->mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RecommendCourseBean>() {
                        @Override
                        public void onCompleted()
                        {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            mView.hideLoading();
                            try
                            {
                                mView.showError(e.getMessage());
                            } catch (Exception e1)
                            {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(RecommendCourseBean bean)
                        {
                            mView.hideLoading();
                            mView.successAll(bean);

                        }
                    });
            addSubscription(subscription);
        }
    }


    /**
     * resultversion is forwarded as is; the whole List of AdvertisementsBean comes in one onNext
     * and is passed to successList unchanged, so an empty list still reaches the view.
     */
    public void getAdvertisements(String resultversion) {
        if (!NetUtil.isNetworkAvailable(mContext))
        {
            mView.onNoNetwork();
        } else
        {
            Subscription subscription = mSource.getAdvertisements(resultversion)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(()->mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<AdvertisementsBean>>() {
                        @Override
                        public void onCompleted()
                        {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            mView.hideLoading();
                            try
                            {
                                mView.showError(e.getMessage());
                            } catch (Exception e1)
                            {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(List<AdvertisementsBean> bean)
                        {
                            mView.hideLoading();
                            mView.successList(bean);

                        }
                    });
            // addSubscription is reached only on the networked branch; the offline branch creates
            // no subscription to register.
            addSubscription(subscription);
        }

    }
}
