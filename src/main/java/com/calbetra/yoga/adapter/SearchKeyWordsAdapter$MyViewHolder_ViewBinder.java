/*
 * Butter Knife binder for SearchKeyWordsAdapter.MyViewHolder (热门关键词): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A stateless binder for the keyword cell.
 */
public final class SearchKeyWordsAdapter$MyViewHolder_ViewBinder implements ViewBinder<SearchKeyWordsAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchKeyWordsAdapter.MyViewHolder target, Object source) {
    // Only the keyword text view is looked up; a layout without tv_name makes the constructor
    // throw, and the returned Unbinder nulls that field again.
    return new SearchKeyWordsAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
