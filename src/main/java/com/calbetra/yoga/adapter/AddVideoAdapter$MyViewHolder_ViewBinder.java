/*
 * Creates the binding for an AddVideoAdapter holder, setting its cover, name and check box fields;
 * the returned Unbinder clears them again.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddVideoAdapter$MyViewHolder_ViewBinder implements ViewBinder<AddVideoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddVideoAdapter.MyViewHolder target, Object source) {
    return new AddVideoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
