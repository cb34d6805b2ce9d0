/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript on, under a title
 * bar reading the "title" extra; with an empty title the page's own title is shown once it loads.
 * Links open inside the WebView. Page script reaches the app through db/JavaScriptinterface,
 * exposed as "android" (window.android.wxPay(param) starts WeChat pay). Back, on the bar or the
 * key, steps back through the page history first and closes the screen when there is none.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.db.JavaScriptinterface;
import com.calbetra.yoga.presenter.Presenter;

/**
 * 网页界面
 */
public class WebViewActivity extends PresenterActivity {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    public static void jumpTo(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> onBackPressed());

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        //在本页内打开链接
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
