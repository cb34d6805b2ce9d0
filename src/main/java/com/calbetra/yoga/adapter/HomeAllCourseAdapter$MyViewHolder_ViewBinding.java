/*
 * Fills the four view fields of an all-course row holder from its row view, and clears them on
 * unbind; the holder is kept in target only until unbind runs.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class HomeAllCourseAdapter$MyViewHolder_ViewBinding<T extends HomeAllCourseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public HomeAllCourseAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the view or the view has
    // another type, so the row layout must contain all four ids.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvItems = finder.findRequiredViewAsType(source, R.id.tv_items, "field 'mTvItems'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvItems = null;

    this.target = null;
  }
}
