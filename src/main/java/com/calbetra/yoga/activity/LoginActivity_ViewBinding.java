/*
 * Fills LoginActivity's phone and password boxes, buttons, links and progress overlay from the
 * source by id and nulls them again on unbind. A missing id or a view of another class throws at
 * bind; a second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEditPhoneNum = finder.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'mEditPhoneNum'", EditText.class);
    target.mEditPassWord = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassWord'", EditText.class);
    target.mBtnLogin = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mTvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mTvForgetPwd = finder.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    target.mTvWeixin = finder.findRequiredViewAsType(source, R.id.tv_weixin, "field 'mTvWeixin'", TextView.class);
    target.mTvQq = finder.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditPhoneNum = null;
    target.mEditPassWord = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mTvForgetPwd = null;
    target.mTvWeixin = null;
    target.mTvQq = null;
    target.mProgress = null;

    this.target = null;
  }
}
