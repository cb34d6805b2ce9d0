/*
 * Connects UserInfoActivity's annotated view fields to the inflated layout and releases them
 * again. The constructor looks up each id in source through the Finder, which fails when a
 * required view is missing or has another type, and assigns it to the matching field. unbind sets
 * the same fields back to null and drops target, so each binding can be released once.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  public UserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description strings name the field in the error raised when a lookup fails; ids match
    // the activity's @BindView annotations.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.headView = finder.findRequiredViewAsType(source, R.id.headView, "field 'headView'", ImageView.class);
    target.mRlyHead = finder.findRequiredViewAsType(source, R.id.rly_head, "field 'mRlyHead'", RelativeLayout.class);
    target.mLyChangeArea = finder.findRequiredViewAsType(source, R.id.ly_change_area, "field 'mLyChangeArea'", LinearLayout.class);
    target.mTvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mEdtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEdtIntro = finder.findRequiredViewAsType(source, R.id.edt_intro, "field 'mEdtIntro'", EditText.class);
    target.beiJingView = finder.findRequiredViewAsType(source, R.id.beijingView, "field 'beiJingView'", ImageView.class);
    target.mRlyBeiJing = finder.findRequiredViewAsType(source, R.id.rly_beijing, "field 'mRlyBeiJing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.headView = null;
    target.mRlyHead = null;
    target.mLyChangeArea = null;
    target.mTvSex = null;
    target.mEdtName = null;
    target.mTvAddress = null;
    target.mEdtIntro = null;
    target.beiJingView = null;
    target.mRlyBeiJing = null;

    this.target = null;
  }
}
