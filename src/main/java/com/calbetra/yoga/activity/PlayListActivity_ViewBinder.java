/*
 * Creates the view binding for a PlayListActivity, so the activity's player and layout fields are
 * filled from its views.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayListActivity_ViewBinder implements ViewBinder<PlayListActivity> {
    @Override
    public Unbinder bind(Finder finder, PlayListActivity target, Object source) {
        return new PlayListActivity_ViewBinding<>(target, finder, source);
    }
}
