/*
 * Implements the view-binder interface for TuiGuangActivity by returning a new
 * TuiGuangActivity_ViewBinding, passing the target, finder and source unchanged.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuiGuangActivity_ViewBinder implements ViewBinder<TuiGuangActivity> {
  @Override public Unbinder bind(Finder finder, TuiGuangActivity target, Object source) {
    return new TuiGuangActivity_ViewBinding<>(target, finder, source);
  }
}
