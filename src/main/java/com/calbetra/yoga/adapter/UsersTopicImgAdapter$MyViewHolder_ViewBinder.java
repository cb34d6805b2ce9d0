/*
 * Butter Knife binder for UsersTopicImgAdapter.MyViewHolder (帖子缩略图): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Bind hands the holder and the row's view source to the matching ViewBinding, which looks up
 * mImgIcon at once.
 */
public final class UsersTopicImgAdapter$MyViewHolder_ViewBinder implements ViewBinder<UsersTopicImgAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UsersTopicImgAdapter.MyViewHolder target, Object source) {
    // The returned Unbinder is that binding, and its unbind clears the field again.
    return new UsersTopicImgAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
