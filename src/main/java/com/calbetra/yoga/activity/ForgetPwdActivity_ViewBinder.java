/*
 * Returns a new ForgetPwdActivity_ViewBinding, which fills the activity's bound fields at once and
 * is handed back as the Unbinder that clears them.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
    @Override
    public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
        return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
    }
}
