/*
 * Creates an AddTopicActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases those views.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTopicActivity_ViewBinder implements ViewBinder<AddTopicActivity> {
  @Override public Unbinder bind(Finder finder, AddTopicActivity target, Object source) {
    return new AddTopicActivity_ViewBinding<>(target, finder, source);
  }
}
