/*
 * Hands ButterKnife a binding object for a CurriculumAdapter row holder; the returned Unbinder
 * fills the holder's image and text fields.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurriculumAdapter$MyViewHolder_ViewBinder implements ViewBinder<CurriculumAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CurriculumAdapter.MyViewHolder target, Object source) {
    return new CurriculumAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
