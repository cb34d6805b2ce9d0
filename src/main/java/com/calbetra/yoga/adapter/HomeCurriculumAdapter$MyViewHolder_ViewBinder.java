/*
 * Hands ButterKnife a binder for the home course row holder, where each bind call creates a new
 * binding object that looks up that row's three views.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCurriculumAdapter$MyViewHolder_ViewBinder implements ViewBinder<HomeCurriculumAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeCurriculumAdapter.MyViewHolder target, Object source) {
    return new HomeCurriculumAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
