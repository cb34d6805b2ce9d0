/*
 * ButterKnife binder whose bind builds a PlayActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calbetra.yoga.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayActivity_ViewBinder implements ViewBinder<PlayActivity> {
  @Override public Unbinder bind(Finder finder, PlayActivity target, Object source) {
    return new PlayActivity_ViewBinding<>(target, finder, source);
  }
}
