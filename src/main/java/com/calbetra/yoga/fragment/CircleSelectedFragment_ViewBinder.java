/*
 * ButterKnife entry point for CircleSelectedFragment: bind creates the binding object that fills
 * the fragment's view fields and later clears them.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleSelectedFragment_ViewBinder implements ViewBinder<CircleSelectedFragment> {
  @Override public Unbinder bind(Finder finder, CircleSelectedFragment target, Object source) {
    return new CircleSelectedFragment_ViewBinding<>(target, finder, source);
  }
}
