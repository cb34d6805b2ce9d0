/*
 * Gives Butter Knife the UserConversationActivity binding object, built from finder and source,
 * which later acts as the Unbinder.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserConversationActivity_ViewBinder implements ViewBinder<UserConversationActivity> {
  @Override
  public Unbinder bind(Finder finder, UserConversationActivity target, Object source) {
    return new UserConversationActivity_ViewBinding<>(target, finder, source);
  }
}
