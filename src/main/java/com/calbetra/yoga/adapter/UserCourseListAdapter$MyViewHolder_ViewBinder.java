/*
 * Binds a UserCourseListAdapter.MyViewHolder to its row views by passing the finder, holder and
 * source to a new UserCourseListAdapter$MyViewHolder_ViewBinding, which serves as the returned
 * Unbinder.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCourseListAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<UserCourseListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final UserCourseListAdapter.MyViewHolder target,
      Object source) {
    return new UserCourseListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
