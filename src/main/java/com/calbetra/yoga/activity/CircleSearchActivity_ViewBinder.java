/*
 * ButterKnife entry point for CircleSearchActivity: bind creates a
 * CircleSearchActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleSearchActivity_ViewBinder implements ViewBinder<CircleSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, CircleSearchActivity target, Object source) {
    return new CircleSearchActivity_ViewBinding<>(target, finder, source);
  }
}
