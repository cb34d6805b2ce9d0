/*
 * ButterKnife entry point for CircleInfoActivity: bind passes the finder, activity and view source
 * to a new CircleInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleInfoActivity_ViewBinder implements ViewBinder<CircleInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, CircleInfoActivity target, Object source) {
    return new CircleInfoActivity_ViewBinding<>(target, finder, source);
  }
}
