/*
 * Hands ButterKnife a factory that, given a MyViewHolder and its source view, creates the binding
 * object that assigns and later clears its view fields.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsersTopicAdapter$MyViewHolder_ViewBinder implements ViewBinder<UsersTopicAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UsersTopicAdapter.MyViewHolder target, Object source) {
    return new UsersTopicAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
