/*
 * Butter Knife binder for TopicCommentAdapter.MyViewHolder (评论): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Stateless; the lookup work happens in the binding's constructor.
 */
public final class TopicCommentAdapter$MyViewHolder_ViewBinder implements ViewBinder<TopicCommentAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicCommentAdapter.MyViewHolder target, Object source) {
    // Five views, avatar, name, time, content and divider, are found in that order; the first
    // missing id throws, leaving later fields unset.
    return new TopicCommentAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
