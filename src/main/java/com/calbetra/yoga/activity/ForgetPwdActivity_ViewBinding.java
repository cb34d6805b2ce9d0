/*
 * Fills ForgetPwdActivity's title, back button, code button, three input fields, submit button and
 * loading overlay from the inflated layout, and clears them on unbind. Construction must follow
 * setContentView because every lookup is required and fails on a missing or mistyped view. unbind
 * nulls the eight fields and the stored target, so a repeat call throws.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements
                                                                        Unbinder {
    protected T target;

    public ForgetPwdActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        // The field name differs from its id here: mTvCode takes btn_get_code. Renaming either
        // side means editing this line to match.
        target.mTvCode = finder.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mTvCode'", TextView.class);
        target.mEditPhoneNum = finder.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'mEditPhoneNum'", EditText.class);
        target.mBtnRegister = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
        target.mEditPassWord = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassWord'", EditText.class);
        target.mEditCodeNum = finder.findRequiredViewAsType(source, R.id.edit_code_num, "field 'mEditCodeNum'", EditText.class);
        // The loading overlay shares the rly_progress id used on the course-detail screen;
        // showLoading and hideLoading toggle it.
        target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        target.mTvTitle = null;
        target.mBtnBack = null;
        target.mTvCode = null;
        target.mEditPhoneNum = null;
        target.mBtnRegister = null;
        target.mEditPassWord = null;
        target.mEditCodeNum = null;
        target.mProgress = null;

        this.target = null;
    }
}
