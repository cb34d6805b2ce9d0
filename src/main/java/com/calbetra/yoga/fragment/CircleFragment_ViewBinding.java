/*
 * Looks up three views of a CircleFragment's layout by id and stores them in the fragment's fields
 * when constructed, then sets them back to null in unbind. After unbind the binding holds no
 * target, so a second call throws.
 */
package com.calbetra.yoga.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.tablayout.SlidingTabLayout;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
  protected T target;

  public CircleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLayTab = finder.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mImgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mLayTab = null;
    target.mViewPager = null;
    target.mImgAdd = null;

    this.target = null;
  }
}
