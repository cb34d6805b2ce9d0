/*
 * Fills CircleFollowFragment's title bar container and list from the source by id and nulls them
 * again on unbind. A missing id or a view of another class throws at bind; a second unbind throws
 * too.
 */
package com.calbetra.yoga.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CircleFollowFragment_ViewBinding<T extends CircleFollowFragment> implements Unbinder {
  protected T target;

  public CircleFollowFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutTitle = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTitle = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
