/*
 * Creates the ButterKnife binding for a conversation row holder by passing the finder, holder and
 * source to its binding class.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserConversationsAdapter$MyViewHolder_ViewBinder implements ViewBinder<UserConversationsAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserConversationsAdapter.MyViewHolder target, Object source) {
    return new UserConversationsAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
