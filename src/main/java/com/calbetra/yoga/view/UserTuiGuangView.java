/*
 * One success callback delivering a UserTuiGuangBean beside IView's shared hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserTuiGuangBean;

public interface UserTuiGuangView extends IView {
    void success(UserTuiGuangBean bean);
}
