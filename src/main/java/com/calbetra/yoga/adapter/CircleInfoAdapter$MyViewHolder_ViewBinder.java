/*
 * Butter Knife binder for CircleInfoAdapter.MyViewHolder (帖子详情的大图): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Holds no state, so each bind call depends only on the holder and row view passed in.
 */
public final class CircleInfoAdapter$MyViewHolder_ViewBinder implements ViewBinder<CircleInfoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CircleInfoAdapter.MyViewHolder target, Object source) {
    // Builds a new binding on every call; it fills mImgIcon at once or throws when the row has no
    // img_icon view.
    return new CircleInfoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
