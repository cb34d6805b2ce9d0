package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.CircleInfoSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.TopicCommentBean;
import com.calbetra.yoga.view.CircleInfoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleInfoPresenter extends Presenter{

    private Context mContect;
    private CircleInfoView mView;
    private CircleInfoSource mSource;

    public CircleInfoPresenter(Context context, CircleInfoView view) {
        this.mContect = context;
        this.mView = view;
        mSource = new CircleInfoSource();
    }

    public void addTopicComment(String tid,String content){
        Subscription subscription = mSource.addTopicComment(tid,content)
                .observeOn(Schedulers.io())
//              切换到安卓主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception x) {
                            Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result result) {
                        mView.hideLoading();
                        mView.success();
                    }
                });
        addSubscription(subscription);
    }

    public void likeTopic(String tid, String likeStatus){
        Subscription subscription = mSource.likeTopic(tid,likeStatus)
                .observeOn(Schedulers.io())
//              切换到安卓主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception x) {
                            Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(Result result) {
                        mView.hideLoading();
                        if("0".equals(likeStatus))
                            mView.successZan();
                        else
                            mView.successQuXiaoZan();
                    }
                });
        addSubscription(subscription);
    }

    public void getTopicCommentList(String tid, String item){
        Subscription subscription = mSource.getTopicCommentList(tid,item)
                .observeOn(Schedulers.io())
//              切换到安卓主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopicCommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception x) {
                            Toast.makeText(mContect,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(TopicCommentBean result) {
                        mView.hideLoading();
                        mView.successBean(result);
                    }
                });
        addSubscription(subscription);
    }
}
