/*
 * Callbacks delivering a UserInfoBean, a UsersTopicBean and a CourseBean separately, plus
 * no-argument add and cancel confirmations.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;

public interface UserZiLiaoView extends IView {
    void success(UserInfoBean bean);

    void successUsersTopicBean(UsersTopicBean bean);

    void successCourseBean(CourseBean bean);

    void successAdd();

    void successCancel();
}
