/*
 * Fills CourseDetailRightActivity's collect label from the source by id and nulls them again on
 * unbind. A missing id or a view of another class throws at bind; a second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CourseDetailRightActivity_ViewBinding<T extends CourseDetailRightActivity> implements Unbinder {
  protected T target;

  public CourseDetailRightActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCollect = null;

    this.target = null;
  }
}
