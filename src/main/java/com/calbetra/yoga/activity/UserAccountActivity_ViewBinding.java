/*
 * Binds the views of a UserAccountActivity to its fields when constructed, and clears those same
 * fields in unbind. Each lookup goes through the Finder against the given source, so one binding
 * class serves any source the Finder understands.
 */
package com.calbetra.yoga.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UserAccountActivity_ViewBinding<T extends UserAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the id in source and casts it to the given class; Butter Knife's required
   * lookup fails with the quoted field name if a view is missing or of another type.
   */
  public UserAccountActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvAllIncome = finder.findRequiredViewAsType(source, R.id.tv_all_income, "field 'mTvAllIncome'", TextView.class);
    target.mRewardIncome = finder.findRequiredViewAsType(source, R.id.tv_reward_income, "field 'mRewardIncome'", TextView.class);
    target.mTvCourseIncome = finder.findRequiredViewAsType(source, R.id.tv_course_income, "field 'mTvCourseIncome'", TextView.class);
    target.mAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccount'", TextView.class);
    target.mBtnTixian = finder.findRequiredViewAsType(source, R.id.btn_tixian, "field 'mBtnTixian'", TextView.class);
    target.mRlyKecheng = finder.findRequiredViewAsType(source, R.id.rly_kecheng, "field 'mRlyKecheng'", RelativeLayout.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvAllIncome = null;
    target.mRewardIncome = null;
    target.mTvCourseIncome = null;
    target.mAccount = null;
    target.mBtnTixian = null;
    target.mRlyKecheng = null;
    target.mProgress = null;

    this.target = null;
  }
}
