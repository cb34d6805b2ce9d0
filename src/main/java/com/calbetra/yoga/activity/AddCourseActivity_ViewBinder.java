/*
 * Butter Knife binder that creates AddCourseActivity_ViewBinding to attach the activity's
 * annotated views from the given source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCourseActivity_ViewBinder implements ViewBinder<AddCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCourseActivity target, Object source) {
    return new AddCourseActivity_ViewBinding<>(target, finder, source);
  }
}
