/*
 * Binds five views from the UsersTopicActivity layout into the activity's fields when constructed,
 * and nulls them again on unbind. The constructor relies on the layout already being in place.
 * Unbind may be called only once, because the first call drops the target.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class UsersTopicActivity_ViewBinding<T extends UsersTopicActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a missing id or a view of another class fails right here, with
   * the field name in the message.
   */
  public UsersTopicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnAdd = finder.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mBtnAdd = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
