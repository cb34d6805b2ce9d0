/*
 * Butter Knife binder for CircleSelectdeAdapter.MyViewHolder (精选帖子的卡片或广告): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleSelectdeAdapter$MyViewHolder_ViewBinder implements ViewBinder<CircleSelectdeAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CircleSelectdeAdapter.MyViewHolder target, Object source) {
    return new CircleSelectdeAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
