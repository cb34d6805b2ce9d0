/*
 * Gives ButterKnife a new ZanShangActivity_ViewBinding for each bind call; the returned Unbinder
 * is what later releases those views.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZanShangActivity_ViewBinder implements ViewBinder<ZanShangActivity> {
  @Override
  public Unbinder bind(Finder finder, ZanShangActivity target, Object source) {
    return new ZanShangActivity_ViewBinding<>(target, finder, source);
  }
}
