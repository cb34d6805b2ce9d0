/*
 * Creates the binding for an AddTopicAdapter holder, which sets its image and delete icon fields;
 * the returned Unbinder clears them again.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTopicAdapter$MyViewHolder_ViewBinder implements ViewBinder<AddTopicAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddTopicAdapter.MyViewHolder target, Object source) {
    return new AddTopicAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
