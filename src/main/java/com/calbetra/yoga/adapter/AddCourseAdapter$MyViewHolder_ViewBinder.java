/*
 * Creates the binding object for an AddCourseAdapter view holder; the returned Unbinder is what
 * later releases that holder's view fields.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCourseAdapter$MyViewHolder_ViewBinder implements ViewBinder<AddCourseAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddCourseAdapter.MyViewHolder target, Object source) {
    return new AddCourseAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
