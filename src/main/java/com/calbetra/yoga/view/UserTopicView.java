/*
 * One success callback delivering a UsersTopicBean beside IView's shared hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.UsersTopicBean;

public interface UserTopicView extends IView {
    void success(UsersTopicBean bean);

}
