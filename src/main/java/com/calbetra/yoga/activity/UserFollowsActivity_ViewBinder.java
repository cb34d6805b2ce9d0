/*
 * Creates the binding that fills UserFollowsActivity's annotated view fields from the source and
 * returns it as the Unbinder that clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFollowsActivity_ViewBinder implements ViewBinder<UserFollowsActivity> {
  @Override
  public Unbinder bind(Finder finder, UserFollowsActivity target, Object source) {
    return new UserFollowsActivity_ViewBinding<>(target, finder, source);
  }
}
