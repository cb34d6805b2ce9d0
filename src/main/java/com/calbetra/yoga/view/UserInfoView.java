/*
 * Delivers a UserInfoBean, a PhotoUrlBean with an int type through successUpdate, and a
 * no-argument update confirmation.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.PhotoUrlBean;
import com.calbetra.yoga.data.bean.UserInfoBean;

public interface UserInfoView extends IView {
    void success(UserInfoBean bean);

    void successUpdate(PhotoUrlBean bean,int type);

    void successUpdateUserInfo();

}
