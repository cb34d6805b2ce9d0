/*
 * Base of the app's fragments: inflates layoutRes() and binds ButterKnife to it, creates the
 * presenter, and supports lazy loading for pages of a ViewPager. isVisible follows the user
 * visible hint and isPrepared is set by the subclass at the end of onViewCreated; requestData is
 * called whenever the page becomes visible, and subclasses load only when both flags are true.
 */
package com.calbetra.yoga.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calbetra.yoga.App;
import com.calbetra.yoga.presenter.Presenter;

public abstract class PresenterFragment<P extends Presenter> extends Fragment {

    protected App mApp;

    /** 视图已创建，可以加载数据 */
    protected boolean isPrepared;

    /** 当前页对用户可见 */
    protected boolean isVisible;

    private P mPresenter;

    private Unbinder mUnbinder;

    protected abstract int layoutRes();

    /**
     * 创建本页的 presenter，可以返回 null；在 onCreate 中调用，getActivity() 已可用
     */
    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (App) getActivity().getApplication();
        // A fragment outside a ViewPager never gets a hint and counts as visible.
        isVisible = getUserVisibleHint();
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();
        if (isVisible) {
            requestData();
        }
    }

    /**
     * 懒加载：页面可见或视图就绪时调用，子类判断 isPrepared && isVisible 后加载
     */
    protected void requestData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone until onViewCreated runs again and sets it back.
        isPrepared = false;
    }

    /**
     * Requests are cancelled before the views are unbound, so no late answer meets a null view.
     * The bindings are kept until here because a request may still answer after onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
