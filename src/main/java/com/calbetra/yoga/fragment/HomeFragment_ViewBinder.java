/*
 * Connects Butter Knife's binding lookup for HomeFragment to HomeFragment_ViewBinding, returning a
 * new binding for each bind call.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
