/*
 * Creates the MyFansActivity_ViewBinding that fills MyFansActivity's view fields and returns it as the
 * Unbinder that later clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFansActivity_ViewBinder implements ViewBinder<MyFansActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFansActivity target, Object source) {
    return new MyFansActivity_ViewBinding<>(target, finder, source);
  }
}
