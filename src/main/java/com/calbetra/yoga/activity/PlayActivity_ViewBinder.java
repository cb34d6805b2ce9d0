/*
 * Creates the PlayActivity_ViewBinding that assigns the activity's view field and returns it as
 * the Unbinder that clears it.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayActivity_ViewBinder implements ViewBinder<PlayActivity> {
  @Override public Unbinder bind(Finder finder, PlayActivity target, Object source) {
    return new PlayActivity_ViewBinding<>(target, finder, source);
  }
}
