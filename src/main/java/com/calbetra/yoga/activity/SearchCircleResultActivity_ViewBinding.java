/*
 * Looks up SearchCircleResultActivity's title, back button, grid and swipe layout through the
 * Finder as required views of fixed types, so a missing id or wrong view class fails at binding
 * with the quoted field name in the message. unbind nulls those four fields and then the stored
 * target.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class SearchCircleResultActivity_ViewBinding<T extends SearchCircleResultActivity> implements Unbinder {
  /**
   * The only state held here; a null value means the bindings are already cleared.
   */
  protected T target;

  public SearchCircleResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
