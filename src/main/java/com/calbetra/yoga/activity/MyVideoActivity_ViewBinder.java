/*
 * Creates the MyVideoActivity_ViewBinding that fills the activity's view fields and returns it as
 * the Unbinder that clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoActivity_ViewBinder implements ViewBinder<MyVideoActivity> {
  @Override public Unbinder bind(Finder finder, MyVideoActivity target, Object source) {
    return new MyVideoActivity_ViewBinding<>(target, finder, source);
  }
}
