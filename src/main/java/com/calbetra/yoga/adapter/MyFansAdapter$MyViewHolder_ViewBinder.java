/*
 * Hands ButterKnife a binder for the fans row holder, where each bind call creates a binding that
 * looks up that row's four views.
 */
package com.calbetra.yoga.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFansAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyFansAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyFansAdapter.MyViewHolder target, Object source) {
    return new MyFansAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
