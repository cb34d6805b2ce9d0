/*
 * Creates the ButterKnife binding for a course income row holder by passing the finder, holder and
 * source to its binding class.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCourseIncomeAdapter$MyViewHolder_ViewBinder implements ViewBinder<UserCourseIncomeAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserCourseIncomeAdapter.MyViewHolder target, Object source) {
    return new UserCourseIncomeAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
