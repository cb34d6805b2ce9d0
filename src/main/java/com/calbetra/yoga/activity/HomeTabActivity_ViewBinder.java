/*
 * Lets ButterKnife bind a HomeTabActivity by creating a HomeTabActivity_ViewBinding for the given
 * target and view source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTabActivity_ViewBinder implements ViewBinder<HomeTabActivity> {
  @Override public Unbinder bind(Finder finder, HomeTabActivity target, Object source) {
    return new HomeTabActivity_ViewBinding<>(target, finder, source);
  }
}
