/*
 * Butter Knife binder that hands the fragment and its view source to
 * UserZiLiaoKeChengFragment_ViewBinding, which binds the @BindView fields.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserZiLiaoKeChengFragment_ViewBinder implements ViewBinder<UserZiLiaoKeChengFragment> {
  @Override
  public Unbinder bind(Finder finder, UserZiLiaoKeChengFragment target, Object source) {
    return new UserZiLiaoKeChengFragment_ViewBinding<>(target, finder, source);
  }
}
