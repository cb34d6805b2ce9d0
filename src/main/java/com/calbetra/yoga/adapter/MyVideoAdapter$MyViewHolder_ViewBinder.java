/*
 * Butter Knife factory that binds a MyVideoAdapter row holder by creating its view binding, which
 * it returns as the Unbinder.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyVideoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyVideoAdapter.MyViewHolder target, Object source) {
    return new MyVideoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
