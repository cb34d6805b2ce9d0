/*
 * Creates the ButterKnife binding for a course row holder by passing the finder, holder and source
 * to its binding class.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCourseAdapter$MyViewHolder_ViewBinder implements ViewBinder<UserCourseAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserCourseAdapter.MyViewHolder target, Object source) {
    return new UserCourseAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
