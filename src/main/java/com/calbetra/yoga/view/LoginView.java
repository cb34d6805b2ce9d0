/*
 * Delivers a UserBean on success, beside the shared IView hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserBean;

public interface LoginView extends IView {
    void success(UserBean user);

}
