/*
 * One success callback delivering a UserAccountBean, plus the shared IView hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserAccountBean;

public interface UserAccountView extends IView {

    void success(UserAccountBean bean);
}
