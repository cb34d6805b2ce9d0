/*
 * Finds the image and two text views of a course row by id in the source and stores them in the
 * holder fields. unbind clears them again and drops the holder reference.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UserCourseAdapter$MyViewHolder_ViewBinding<T extends UserCourseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public UserCourseAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDese = finder.findRequiredViewAsType(source, R.id.tv_dese, "field 'mTvDese'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing the target last makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvDese = null;

    this.target = null;
  }
}
