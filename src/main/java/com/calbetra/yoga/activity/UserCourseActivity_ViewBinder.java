/*
 * Creates the binding that fills UserCourseActivity's annotated view fields from the given source
 * and returns it, so the fields can later be cleared.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCourseActivity_ViewBinder implements ViewBinder<UserCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, UserCourseActivity target, Object source) {
    return new UserCourseActivity_ViewBinding<>(target, finder, source);
  }
}
