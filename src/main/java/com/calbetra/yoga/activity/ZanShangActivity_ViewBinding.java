/*
 * Looks up eleven views of the ZanShangActivity layout by id and stores each one in the matching
 * field of the activity, then clears them again on unbind. The constructor does every lookup at
 * once, so each id must exist in the source view hierarchy with the listed widget type, or the
 * Finder call fails and names the field in its message. The target reference is the only state:
 * unbind nulls the fields and then the target, so it may run only once per binding.
 */
package com.calbetra.yoga.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class ZanShangActivity_ViewBinding<T extends ZanShangActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as released.
   */
  protected T target;

  public ZanShangActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlyNum1 = finder.findRequiredViewAsType(source, R.id.rly_num1, "field 'mRlyNum1'", RelativeLayout.class);
    target.mRlyNum2 = finder.findRequiredViewAsType(source, R.id.rly_num2, "field 'mRlyNum2'", RelativeLayout.class);
    target.mRlyNum3 = finder.findRequiredViewAsType(source, R.id.rly_num3, "field 'mRlyNum3'", RelativeLayout.class);
    target.mRlyNum4 = finder.findRequiredViewAsType(source, R.id.rly_num4, "field 'mRlyNum4'", RelativeLayout.class);
    target.mRlyNum5 = finder.findRequiredViewAsType(source, R.id.rly_num5, "field 'mRlyNum5'", RelativeLayout.class);
    target.mRlyNum6 = finder.findRequiredViewAsType(source, R.id.rly_num6, "field 'mRlyNum6'", RelativeLayout.class);
    target.mTvOther = finder.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mRlyNum1 = null;
    target.mRlyNum2 = null;
    target.mRlyNum3 = null;
    target.mRlyNum4 = null;
    target.mRlyNum5 = null;
    target.mRlyNum6 = null;
    target.mTvOther = null;

    this.target = null;
  }
}
