/*
 * Hands ButterKnife a binding object for a CurriculumCircleAdapter row holder; the returned
 * Unbinder sets the holder's image, name and description fields.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurriculumCircleAdapter$MyViewHolder_ViewBinder implements ViewBinder<CurriculumCircleAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CurriculumCircleAdapter.MyViewHolder target, Object source) {
    return new CurriculumCircleAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
