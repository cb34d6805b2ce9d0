/*
 * Creates the view binding for a RegisteredActivity, filling its view fields from the given finder
 * and source.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisteredActivity_ViewBinder implements ViewBinder<RegisteredActivity> {
    @Override
    public Unbinder bind(Finder finder, RegisteredActivity target, Object source) {
        return new RegisteredActivity_ViewBinding<>(target, finder, source);
    }
}
