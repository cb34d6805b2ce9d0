package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

/**
 * Finds the views of a course income row by id in the source and assigns them to the holder
 * fields. unbind nulls those fields and drops the holder reference.
 */
public class UserCourseIncomeAdapter$MyViewHolder_ViewBinding<T extends UserCourseIncomeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public UserCourseIncomeAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    // mTvName is bound to the tv_title id, not to tv_name as in the other row layouts.
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mCourseitem = finder.findRequiredViewAsType(source, R.id.tv_courseitem, "field 'mCourseitem'", TextView.class);
    target.mIncomePrice = finder.findRequiredViewAsType(source, R.id.tv_income_price, "field 'mIncomePrice'", TextView.class);
    // The divider is found without a type, since the holder field is a plain View.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing the target last makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mCourseitem = null;
    target.mIncomePrice = null;
    target.mLine = null;

    this.target = null;
  }
}
