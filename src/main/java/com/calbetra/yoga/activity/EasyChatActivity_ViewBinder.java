/*
 * Creates the EasyChatActivity_ViewBinding that fills EasyChatActivity's chat widgets, returning
 * it as the Unbinder that later clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EasyChatActivity_ViewBinder implements ViewBinder<EasyChatActivity> {
    @Override
    public Unbinder bind(Finder finder, EasyChatActivity target, Object source) {
        return new EasyChatActivity_ViewBinding<>(target, finder, source);
    }
}
