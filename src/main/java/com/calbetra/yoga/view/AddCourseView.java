/*
 * View callbacks receiving a CourseCategorysBean and a separate add confirmation.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.CourseCategorysBean;

public interface AddCourseView extends IView {
    void success(CourseCategorysBean bean);

    void successAdd();
}
