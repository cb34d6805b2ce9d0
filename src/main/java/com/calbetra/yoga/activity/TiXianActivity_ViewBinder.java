/*
 * Implements the view-binder interface for TiXianActivity by constructing
 * TiXianActivity_ViewBinding, which fills the activity's view fields from the given source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianActivity_ViewBinder implements ViewBinder<TiXianActivity> {
  @Override public Unbinder bind(Finder finder, TiXianActivity target, Object source) {
    return new TiXianActivity_ViewBinding<>(target, finder, source);
  }
}
