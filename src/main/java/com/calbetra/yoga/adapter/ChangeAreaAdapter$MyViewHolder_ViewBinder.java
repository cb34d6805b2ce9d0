/*
 * Hands ButterKnife a binding object for a ChangeAreaAdapter row holder; the returned Unbinder
 * fills the holder's view fields and can later clear them.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeAreaAdapter$MyViewHolder_ViewBinder implements ViewBinder<ChangeAreaAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChangeAreaAdapter.MyViewHolder target, Object source) {
    return new ChangeAreaAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
