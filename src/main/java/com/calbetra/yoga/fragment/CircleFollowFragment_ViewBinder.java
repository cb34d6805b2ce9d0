/*
 * Connects CircleFollowFragment to Butter Knife by passing the target, finder and source to
 * CircleFollowFragment_ViewBinding for view binding.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CircleFollowFragment_ViewBinder implements ViewBinder<CircleFollowFragment> {
  @Override
  public Unbinder bind(Finder finder, CircleFollowFragment target, Object source) {
    return new CircleFollowFragment_ViewBinding<>(target, finder, source);
  }
}
