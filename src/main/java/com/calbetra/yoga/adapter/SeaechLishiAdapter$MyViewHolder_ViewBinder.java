/*
 * Butter Knife binder for SeaechLishiAdapter.MyViewHolder (搜索历史): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeaechLishiAdapter$MyViewHolder_ViewBinder implements ViewBinder<SeaechLishiAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SeaechLishiAdapter.MyViewHolder target, Object source) {
    return new SeaechLishiAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
