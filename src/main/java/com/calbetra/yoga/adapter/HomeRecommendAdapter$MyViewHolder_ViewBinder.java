/*
 * Butter Knife binder for HomeRecommendAdapter.MyViewHolder (推荐教练): creates its view binding.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Has no fields; every bind call is independent of earlier ones.
 */
public final class HomeRecommendAdapter$MyViewHolder_ViewBinder implements ViewBinder<HomeRecommendAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeRecommendAdapter.MyViewHolder target, Object source) {
    // Returns a binding that has already set the avatar and name fields; calling unbind on it
    // twice throws IllegalStateException.
    return new HomeRecommendAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
