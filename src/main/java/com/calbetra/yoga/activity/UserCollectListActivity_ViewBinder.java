/*
 * Gives Butter Knife the UserCollectListActivity binding object, which fills the four view fields
 * from source and later clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCollectListActivity_ViewBinder implements ViewBinder<UserCollectListActivity> {
  @Override
  public Unbinder bind(Finder finder, UserCollectListActivity target, Object source) {
    return new UserCollectListActivity_ViewBinding<>(target, finder, source);
  }
}
