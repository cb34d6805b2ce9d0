/*
 * Butter Knife binder that passes the fragment and its view source to
 * UserZiLiaoTieZiFragment_ViewBinding, which fills the @BindView fields.
 */
package com.calbetra.yoga.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserZiLiaoTieZiFragment_ViewBinder implements ViewBinder<UserZiLiaoTieZiFragment> {
  @Override
  public Unbinder bind(Finder finder, UserZiLiaoTieZiFragment target, Object source) {
    return new UserZiLiaoTieZiFragment_ViewBinding<>(target, finder, source);
  }
}
