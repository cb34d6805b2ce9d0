/*
 * Looks up six required views in a course row by resource id and stores them in a MyViewHolder's
 * fields. unbind() nulls those fields and then the stored holder, so unbind can succeed only once
 * per binding.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UserCourseListAdapter$MyViewHolder_ViewBinding<T extends UserCourseListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public UserCourseListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing from the row or
    // the view is not of the given type, so the layout must contain all six ids with matching view
    // types.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPic = finder.findRequiredViewAsType(source, R.id.tv_pic, "field 'mTvPic'", TextView.class);
    target.mTvItems = finder.findRequiredViewAsType(source, R.id.tv_items, "field 'mTvItems'", TextView.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first unbind, a second call finds it null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvPic = null;
    target.mTvItems = null;
    target.mTvStatus = null;
    target.mTvReason = null;

    this.target = null;
  }
}
