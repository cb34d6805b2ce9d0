/*
 * Connects CircleAllFragment to Butter Knife by handing the target, finder and source to
 * CircleAllFragment_ViewBinding.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleAllFragment_ViewBinder implements ViewBinder<CircleAllFragment> {
  @Override
  public Unbinder bind(Finder finder, CircleAllFragment target, Object source) {
    return new CircleAllFragment_ViewBinding<>(target, finder, source);
  }
}
