/*
 * Gives ButterKnife a factory for AddVideoActivity. bind creates an AddVideoActivity_ViewBinding,
 * which fills the target's view fields from source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddVideoActivity_ViewBinder implements ViewBinder<AddVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, AddVideoActivity target, Object source) {
    return new AddVideoActivity_ViewBinding<>(target, finder, source);
  }
}
