/*
 * Hands a SearchCircleResultActivity target to SearchCircleResultActivity_ViewBinding, which fills
 * the activity's four @BindView fields from the given source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCircleResultActivity_ViewBinder implements ViewBinder<SearchCircleResultActivity> {
  @Override public Unbinder bind(Finder finder, SearchCircleResultActivity target, Object source) {
    return new SearchCircleResultActivity_ViewBinding<>(target, finder, source);
  }
}
