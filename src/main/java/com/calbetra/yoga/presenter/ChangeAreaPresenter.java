/*
 * Fetches the areas for an area id and depth from ChangeAreaSource and passes them to
 * ChangeAreaView on the main thread. Unlike the course, suggestion and topic presenters, it makes
 * no connectivity check and never calls showLoading.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calbetra.yoga.data.ChangeAreaSource;
import com.calbetra.yoga.data.bean.ProvinceBean;
import com.calbetra.yoga.view.ChangeAreaView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeAreaPresenter extends Presenter {

    private Context mContext;
    private ChangeAreaView mView;
    private ChangeAreaSource mSource;

    public ChangeAreaPresenter(Context context, ChangeAreaView view) {
        this.mContext = context;
        this.mView = view;
        mSource = new ChangeAreaSource();
    }

    public void getProvince(String areaid,int deep){
        // deep is passed back with the list so the view can tell which level a response belongs
        // to. For example, getProvince(id, 2) ends in success(list, 2).
        Subscription subscription = mSource.getProvince(areaid,deep).observeOn(Schedulers.io())
//              切换到安卓主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ProvinceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors do not call hideLoading. The view gets only showError, or a
                        // network toast if showError throws.
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception x) {
                            Toast.makeText(mContext,"网络异常，请检查你的网络",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<ProvinceBean> provinceBeanList) {
                        mView.hideLoading();
                        mView.success(provinceBeanList, deep);
                    }
                });
        addSubscription(subscription);
    }
}
