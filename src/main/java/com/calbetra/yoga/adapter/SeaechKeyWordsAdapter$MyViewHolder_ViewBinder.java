/*
 * Butter Knife binder for SeaechKeyWordsAdapter.MyViewHolder (热门关键词): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeaechKeyWordsAdapter$MyViewHolder_ViewBinder implements ViewBinder<SeaechKeyWordsAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SeaechKeyWordsAdapter.MyViewHolder target, Object source) {
    return new SeaechKeyWordsAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
