/*
 * Hands ButterKnife a binder for the all-course row holder, where each bind call creates a new
 * binding object that looks up that row's four views.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeAllCourseAdapter$MyViewHolder_ViewBinder implements ViewBinder<HomeAllCourseAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeAllCourseAdapter.MyViewHolder target, Object source) {
    return new HomeAllCourseAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
