/*
 * Lets ButterKnife bind a CourseDetailActivity by creating a CourseDetailActivity_ViewBinding from
 * the given target, finder and source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseDetailActivity_ViewBinder implements ViewBinder<com.calbetra.yoga.activity.CourseDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, com.calbetra.yoga.activity.CourseDetailActivity target, Object source) {
    return new com.calbetra.yoga.activity.CourseDetailActivity_ViewBinding<>(target, finder, source);
  }
}
