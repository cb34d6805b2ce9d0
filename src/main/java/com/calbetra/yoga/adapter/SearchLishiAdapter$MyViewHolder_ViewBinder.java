/*
 * Butter Knife binder for SearchLishiAdapter.MyViewHolder (搜索历史): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Has no state; each bind call only wraps its arguments in a new binding.
 */
public final class SearchLishiAdapter$MyViewHolder_ViewBinder implements ViewBinder<SearchLishiAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchLishiAdapter.MyViewHolder target, Object source) {
    // The binding fills the text and the divider; the divider is taken as a plain View, so any
    // view type with that id is accepted.
    return new SearchLishiAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
