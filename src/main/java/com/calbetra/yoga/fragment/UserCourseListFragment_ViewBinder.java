/*
 * Butter Knife binder that passes the fragment and its view source to
 * UserCourseListFragment_ViewBinding, which fills the @BindView fields.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCourseListFragment_ViewBinder implements ViewBinder<UserCourseListFragment> {
  @Override
  public Unbinder bind(Finder finder, UserCourseListFragment target, Object source) {
    return new UserCourseListFragment_ViewBinding<>(target, finder, source);
  }
}
