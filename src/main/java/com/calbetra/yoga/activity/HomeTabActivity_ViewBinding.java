/*
 * Assigns HomeTabActivity's tab layout and pager fields from the view source by id, and clears
 * them again on unbind.
 */
package com.calbetra.yoga.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.tablayout.CommonTabLayout;

public class HomeTabActivity_ViewBinding<T extends HomeTabActivity> implements Unbinder {
  protected T target;

  public HomeTabActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws instead of
    // leaving the field null.
    target.mLayTab = finder.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", CommonTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
