/*
 * Hands ButterKnife a binding object for an EventAdapter row holder; the returned Unbinder sets
 * and clears its view fields.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventAdapter$MyViewHolder_ViewBinder implements ViewBinder<EventAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EventAdapter.MyViewHolder target, Object source) {
    return new EventAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
