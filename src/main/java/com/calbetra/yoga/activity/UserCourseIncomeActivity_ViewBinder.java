/*
 * Creates the binding that fills UserCourseIncomeActivity's annotated view fields from the source
 * and returns it as the Unbinder that clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCourseIncomeActivity_ViewBinder implements ViewBinder<UserCourseIncomeActivity> {
  @Override
  public Unbinder bind(Finder finder, UserCourseIncomeActivity target, Object source) {
    return new UserCourseIncomeActivity_ViewBinding<>(target, finder, source);
  }
}
