/*
 * Hands ButterKnife a MyFragment_ViewBinding for the given fragment and source, which fills its
 * views and later clears them.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}
