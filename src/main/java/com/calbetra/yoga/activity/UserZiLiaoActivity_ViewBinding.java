/*
 * Looks up each view by its layout id in source and assigns it to the matching non-private field
 * of UserZiLiaoActivity. The quoted field name goes into the failure message when a view is
 * missing or has the wrong type. unbind nulls the same fields and drops the target, so views can
 * no longer be reached through the activity. Any field added or renamed in the activity needs a
 * matching line in both the constructor and unbind.
 */
package com.calbetra.yoga.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.CircleImage;

public class UserZiLiaoActivity_ViewBinding<T extends UserZiLiaoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null is the marker that bindings are already
   * gone.
   */
  protected T target;

  public UserZiLiaoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnFind = finder.findRequiredViewAsType(source, R.id.btn_find, "field 'mBtnFind'", ImageView.class);
    target.mRadioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio1 = finder.findRequiredViewAsType(source, R.id.radio1, "field 'mRadio1'", RadioButton.class);
    target.mRadio2 = finder.findRequiredViewAsType(source, R.id.radio2, "field 'mRadio2'", RadioButton.class);
    target.mImgHead = finder.findRequiredViewAsType(source, R.id.im_head, "field 'mImgHead'", CircleImage.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTvInTro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvInTro'", TextView.class);
    target.mTvFansCount = finder.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvFollowCount = finder.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mTvFollowCount'", TextView.class);
    // The class passed must match the field's declared type, so mArrow is fetched as a TextView.
    target.mArrow = finder.findRequiredViewAsType(source, R.id.im_arrow, "field 'mArrow'", TextView.class);
    target.mImgTop = finder.findRequiredViewAsType(source, R.id.img_top, "field 'mImgTop'", ImageView.class);
    target.mImgMingShi = finder.findRequiredViewAsType(source, R.id.img_mingshi, "field 'mImgMingShi'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mBtnFind = null;
    target.mRadioGroup = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.viewpager = null;
    target.mTvInTro = null;
    target.mTvFansCount = null;
    target.mTvFollowCount = null;
    target.mArrow = null;
    target.mImgTop = null;
    target.mImgMingShi = null;

    this.target = null;
  }
}
