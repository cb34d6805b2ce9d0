/*
 * Hands ButterKnife a binding for CourseDetailRightActivity; the returned Unbinder is the object
 * whose unbind later releases the activity's bound views.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseDetailRightActivity_ViewBinder implements ViewBinder<CourseDetailRightActivity> {
    @Override
    public Unbinder bind(Finder finder, CourseDetailRightActivity target, Object source) {
        return new CourseDetailRightActivity_ViewBinding<>(target, finder, source);
    }
}
