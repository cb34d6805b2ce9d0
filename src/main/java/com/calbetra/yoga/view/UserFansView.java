/*
 * Callbacks for a UserFansBean result plus add and cancel confirmations.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserFansBean;

public interface UserFansView extends IView {
    void success(UserFansBean bean);

    void successAdd();

    void successCancel();


}
