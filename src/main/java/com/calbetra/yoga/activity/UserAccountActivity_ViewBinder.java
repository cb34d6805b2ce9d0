/*
 * Implements the view-binder interface for UserAccountActivity by returning a new
 * UserAccountActivity_ViewBinding with the target, finder and source passed through.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAccountActivity_ViewBinder implements ViewBinder<UserAccountActivity> {
  @Override public Unbinder bind(Finder finder, UserAccountActivity target, Object source) {
    return new UserAccountActivity_ViewBinding<>(target, finder, source);
  }
}
