/*
 * Fills UserZiLiaoKeChengFragment's swipe container and list from the source by id and nulls them
 * again on unbind. A missing id or a view of another class throws at bind; a second unbind throws
 * too.
 */
package com.calbetra.yoga.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class UserZiLiaoKeChengFragment_ViewBinding<T extends UserZiLiaoKeChengFragment> implements Unbinder {
  protected T target;

  public UserZiLiaoKeChengFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
