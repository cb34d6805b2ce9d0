/*
 * Binds HomeTabFragment's tab layout and view pager by id, failing if either view is missing or
 * has the wrong type. unbind nulls both fields and then the target, so calling it a second time
 * throws IllegalStateException.
 */
package com.calbetra.yoga.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.tablayout.SlidingTabLayout;

public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
  protected T target;

  public HomeTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLayTab = finder.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
