/*
 * Fills WebViewActivity's title bar and web view from the source by id and nulls them again on
 * unbind. A missing id or a view of another class throws at bind; a second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mWebView = null;

    this.target = null;
  }
}
