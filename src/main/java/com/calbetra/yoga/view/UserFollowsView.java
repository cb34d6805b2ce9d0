/*
 * Delivers a UserFollowsBean, and reports a cancel together with a uid string.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserFollowsBean;

public interface UserFollowsView extends IView {
    void success(UserFollowsBean bean);

    void successCancel(String uid);

}
