/*
 * Looks up the four views CircleSelectedFragment uses (grid, swipe layout, search bar, banner
 * container) in the source and assigns them to its fields as soon as it is constructed. unbind
 * nulls the same fields and drops the target, so the fragment must not touch them afterwards and a
 * second unbind throws.
 */
package com.calbetra.yoga.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class CircleSelectedFragment_ViewBinding<T extends CircleSelectedFragment> implements Unbinder {
  protected T target;

  public CircleSelectedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the lookup's error message if the view is missing or has
    // the wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLySearch = finder.findRequiredViewAsType(source, R.id.rly_search, "field 'mLySearch'", RelativeLayout.class);
    target.mLyBanner = finder.findRequiredViewAsType(source, R.id.ly_banner, "field 'mLyBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.mLySearch = null;
    target.mLyBanner = null;

    this.target = null;
  }
}
