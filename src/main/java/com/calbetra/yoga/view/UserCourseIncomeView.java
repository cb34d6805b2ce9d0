/*
 * One success callback delivering a UserCourseIncomeBean beside the IView hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserCourseIncomeBean;

public interface UserCourseIncomeView extends IView {
    void success(UserCourseIncomeBean bean);
}
