/*
 * Gives ButterKnife a factory that binds a UsersTopicActivity's views by creating
 * UsersTopicActivity_ViewBinding.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsersTopicActivity_ViewBinder implements ViewBinder<UsersTopicActivity> {
  @Override public Unbinder bind(Finder finder, UsersTopicActivity target, Object source) {
    return new UsersTopicActivity_ViewBinding<>(target, finder, source);
  }
}
