/*
 * Delivers one UserConversationsBean through success, a cancel confirmation, and a whole list
 * through Refresh.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UserConversationsBean;

import java.util.List;

public interface UserConversationsView extends IView {

    void success(UserConversationsBean bean);

    void successCancel();

    void Refresh(List<UserConversationsBean> bean);

}
