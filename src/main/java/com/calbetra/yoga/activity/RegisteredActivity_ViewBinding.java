/*
 * Fills a RegisteredActivity's ten view fields from views found by id, and nulls them all again on
 * unbind. The constructor does every lookup at once, so a missing or wrongly typed view stops
 * binding at the first failure. The binding holds the activity until unbind clears the reference.
 * After that, a second unbind throws.
 */
package com.calbetra.yoga.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup casts the view to the field's declared type. The quoted field name is what the
     * finder reports if that id is missing from the inflated layout.
     */
    public RegisteredActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        // The code button and the register button are bound as TextViews, matching the fields they
        // fill.
        target.mTvCode = finder.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mTvCode'", TextView.class);
        target.mEditPhoneNum = finder.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'mEditPhoneNum'", EditText.class);
        target.mBtnRegister = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
        target.mEditPassWord = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassWord'", EditText.class);
        target.mEditCodeNum = finder.findRequiredViewAsType(source, R.id.edit_code_num, "field 'mEditCodeNum'", EditText.class);
        target.mCheckBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        target.mTvAgreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This check relies on the target reference being nulled at the end of the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field is nulled so the activity no longer holds views after unbinding. Any use of
        // them after this point meets null.
        target.mTvTitle = null;
        target.mBtnBack = null;
        target.mTvCode = null;
        target.mEditPhoneNum = null;
        target.mBtnRegister = null;
        target.mEditPassWord = null;
        target.mEditCodeNum = null;
        target.mCheckBox = null;
        target.mTvAgreement = null;
        target.mProgress = null;

        // Dropping the target reference releases the activity and marks this binding as already
        // cleared.
        this.target = null;
    }
}
