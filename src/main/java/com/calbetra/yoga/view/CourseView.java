/*
 * Single success callback carrying a CourseBean, on top of IView's shared hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.CourseBean;

public interface CourseView extends IView {
    void success(CourseBean bean);
}
