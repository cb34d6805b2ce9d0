/*
 * Gives ButterKnife a factory that binds a UserZiLiaoActivity's views by creating its ViewBinding.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserZiLiaoActivity_ViewBinder implements ViewBinder<UserZiLiaoActivity> {
  @Override public Unbinder bind(Finder finder, UserZiLiaoActivity target, Object source) {
    return new UserZiLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
