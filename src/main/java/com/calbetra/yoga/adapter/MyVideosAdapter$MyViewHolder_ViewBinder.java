/*
 * Gives ButterKnife the binding for a MyVideosAdapter.MyViewHolder by building a
 * MyVideosAdapter$MyViewHolder_ViewBinding for the given target and source.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideosAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyVideosAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder, MyVideosAdapter.MyViewHolder target, Object source) {
    return new MyVideosAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
