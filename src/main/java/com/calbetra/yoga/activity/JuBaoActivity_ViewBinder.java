/*
 * Lets ButterKnife bind a JuBaoActivity by creating a JuBaoActivity_ViewBinding for the given
 * target and view source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JuBaoActivity_ViewBinder implements ViewBinder<JuBaoActivity> {
  @Override public Unbinder bind(Finder finder, JuBaoActivity target, Object source) {
    return new JuBaoActivity_ViewBinding<>(target, finder, source);
  }
}
