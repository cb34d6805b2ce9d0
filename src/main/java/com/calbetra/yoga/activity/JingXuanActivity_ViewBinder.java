/*
 * Lets ButterKnife bind a JingXuanActivity by creating a JingXuanActivity_ViewBinding for the
 * given target and view source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JingXuanActivity_ViewBinder implements ViewBinder<JingXuanActivity> {
  @Override public Unbinder bind(Finder finder, JingXuanActivity target, Object source) {
    return new JingXuanActivity_ViewBinding<>(target, finder, source);
  }
}
