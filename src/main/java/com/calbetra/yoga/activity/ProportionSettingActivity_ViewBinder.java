/*
 * Creates the view binding for a ProportionSettingActivity from the given finder and source when
 * views are bound.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProportionSettingActivity_ViewBinder implements ViewBinder<ProportionSettingActivity> {
    @Override
    public Unbinder bind(Finder finder, ProportionSettingActivity target, Object source) {
        return new ProportionSettingActivity_ViewBinding<>(target, finder, source);
    }
}
