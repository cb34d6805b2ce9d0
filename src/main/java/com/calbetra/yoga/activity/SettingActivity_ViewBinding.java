/*
 * Looks up SettingActivity's seven views by id from a view source and assigns them to its fields.
 * unbind sets the same seven fields back to null and releases the target. A second unbind throws,
 * because the target reference is already cleared by then.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required and typed. A missing id or a view of the wrong class fails here, and
   * the quoted field name appears in the error.
   */
  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvTijiao = finder.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'mTvTijiao'", TextView.class);
    target.mEdtZFB = finder.findRequiredViewAsType(source, R.id.det_zfb, "field 'mEdtZFB'", EditText.class);
    target.mEdtPhone = finder.findRequiredViewAsType(source, R.id.det_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtName = finder.findRequiredViewAsType(source, R.id.det_name, "field 'mEdtName'", EditText.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mTvTijiao = null;
    target.mEdtZFB = null;
    target.mEdtPhone = null;
    target.mEdtName = null;
    target.mProgress = null;

    this.target = null;
  }
}
