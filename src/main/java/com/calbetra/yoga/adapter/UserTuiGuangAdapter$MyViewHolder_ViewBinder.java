/*
 * Binds a UserTuiGuangAdapter.MyViewHolder to its row views by passing the finder, holder and
 * source to a new UserTuiGuangAdapter$MyViewHolder_ViewBinding, which serves as the returned
 * Unbinder.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserTuiGuangAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<UserTuiGuangAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final UserTuiGuangAdapter.MyViewHolder target,
      Object source) {
    return new UserTuiGuangAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
