/*
 * Fills HomeFragment's eight annotated view fields from the inflated view, and clears them again
 * on unbind. findRequiredViewAsType fails if an id is missing or has the wrong view type; the
 * quoted field name is used in that failure message.
 */
package com.calbetra.yoga.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind sets it to null to mark the bindings as
   * cleared.
   */
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLyBanner = finder.findRequiredViewAsType(source, R.id.ly_banner, "field 'mLyBanner'", LinearLayout.class);
    target.mRlySearch = finder.findRequiredViewAsType(source, R.id.rly_search, "field 'mRlySearch'", RelativeLayout.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.home_view_recycler, "field 'mRecycleView'", RecyclerView.class);
    target.mRecycleView1 = finder.findRequiredViewAsType(source, R.id.view_recycler_jiaolian, "field 'mRecycleView1'", RecyclerView.class);
    target.mRecycleView2 = finder.findRequiredViewAsType(source, R.id.view_recycler2, "field 'mRecycleView2'", RecyclerView.class);
    target.mRlyAll = finder.findRequiredViewAsType(source, R.id.ly_all, "field 'mRlyAll'", LinearLayout.class);
    target.mLyJingXuan = finder.findRequiredViewAsType(source, R.id.ly_jingxuan, "field 'mLyJingXuan'", LinearLayout.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  /**
   * Nulls the same eight fields set in the constructor so the fragment drops its view references.
   * A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLyBanner = null;
    target.mRlySearch = null;
    target.mRecycleView = null;
    target.mRecycleView1 = null;
    target.mRecycleView2 = null;
    target.mRlyAll = null;
    target.mLyJingXuan = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
