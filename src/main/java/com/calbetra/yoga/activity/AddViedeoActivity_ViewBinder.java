/*
 * Gives ButterKnife a factory for AddViedeoActivity. bind creates an
 * AddViedeoActivity_ViewBinding, which fills the target's view fields from source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddViedeoActivity_ViewBinder implements ViewBinder<AddViedeoActivity> {
  @Override
  public Unbinder bind(Finder finder, AddViedeoActivity target, Object source) {
    return new AddViedeoActivity_ViewBinding<>(target, finder, source);
  }
}
