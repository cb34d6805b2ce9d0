/*
 * Base of the app's screens: creates the presenter in onCreate, keeps the App instance in mApp,
 * and cancels the presenter's requests in onDestroy. Subclasses call setContentView and
 * ButterKnife.bind themselves after super.onCreate.
 */
package com.calbetra.yoga.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calbetra.yoga.App;
import com.calbetra.yoga.presenter.Presenter;

public abstract class PresenterActivity<P extends Presenter> extends AppCompatActivity {

    protected App mApp;

    private P mPresenter;

    /**
     * 创建本界面的 presenter，可以返回 null
     */
    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (App) getApplication();
        mPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
