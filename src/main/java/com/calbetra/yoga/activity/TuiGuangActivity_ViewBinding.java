/*
 * Fills TuiGuangActivity's title bar, swipe container and list from the source by id and nulls
 * them again on unbind. A missing id or a view of another class throws at bind; a second unbind
 * throws too.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class TuiGuangActivity_ViewBinding<T extends TuiGuangActivity> implements Unbinder {
  protected T target;

  public TuiGuangActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
