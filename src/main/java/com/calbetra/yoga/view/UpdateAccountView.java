/*
 * Callbacks for a plain success, a delivered UserAccountBean, and error text through
 * showErrorBean.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserAccountBean;

public interface UpdateAccountView extends IView {
    void success();

    void successBean(UserAccountBean bean);

    void showErrorBean(String msg);
}
