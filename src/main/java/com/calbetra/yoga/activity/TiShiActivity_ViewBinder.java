/*
 * Implements the view-binder interface for TiShiActivity by returning a new
 * TiShiActivity_ViewBinding, passing the target, finder and source straight through.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiShiActivity_ViewBinder implements ViewBinder<TiShiActivity> {
  @Override public Unbinder bind(Finder finder, TiShiActivity target, Object source) {
    return new TiShiActivity_ViewBinding<>(target, finder, source);
  }
}
