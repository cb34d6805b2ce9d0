/*
 * Butter Knife binder for CircleSelectedAdapter.MyViewHolder (精选帖子的卡片或广告): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Has no fields, so the single bind method is its whole behaviour.
 */
public final class CircleSelectedAdapter$MyViewHolder_ViewBinder implements ViewBinder<CircleSelectedAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CircleSelectedAdapter.MyViewHolder target, Object source) {
    // The returned binding has already filled the image, name and description fields; any missing
    // view throws before the holder is used.
    return new CircleSelectedAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
