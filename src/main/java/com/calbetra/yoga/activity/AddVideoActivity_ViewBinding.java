/*
 * Fills AddVideoActivity's eight view fields from a ButterKnife source and later clears them. The
 * constructor looks up each view by id and type and fails if a view is missing or of the wrong
 * class. unbind nulls every field and then drops the target, so a second call throws.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class AddVideoActivity_ViewBinding<T extends AddVideoActivity> implements Unbinder {
  protected T target;

  public AddVideoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is the description ButterKnife puts in the error when this id is
    // absent or has another type.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mEdtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mRlyAdd = finder.findRequiredViewAsType(source, R.id.rly_add, "field 'mRlyAdd'", RelativeLayout.class);
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
    target.mTvBigVideo = finder.findRequiredViewAsType(source, R.id.tv_big_video, "field 'mTvBigVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This check runs before any field is touched; target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mEdtName = null;
    target.mRlyAdd = null;
    target.mImgIcon = null;
    target.mProgress = null;
    target.mTvBigVideo = null;

    this.target = null;
  }
}
