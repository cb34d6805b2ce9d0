/*
 * Creates the generated ChangeAreaActivity_ViewBinding for the given activity and returns it as
 * the Unbinder that undoes the binding.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeAreaActivity_ViewBinder implements ViewBinder<ChangeAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeAreaActivity target, Object source) {
    return new ChangeAreaActivity_ViewBinding<>(target, finder, source);
  }
}
