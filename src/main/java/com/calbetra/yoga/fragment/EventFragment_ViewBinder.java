/*
 * ButterKnife entry point for EventFragment: bind returns the binding object that fills and later
 * clears its view fields.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventFragment_ViewBinder implements ViewBinder<EventFragment> {
  @Override public Unbinder bind(Finder finder, EventFragment target, Object source) {
    return new EventFragment_ViewBinding<>(target, finder, source);
  }
}
