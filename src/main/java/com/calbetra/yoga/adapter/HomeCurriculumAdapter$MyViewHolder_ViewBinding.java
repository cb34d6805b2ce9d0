/*
 * Fills the three view fields of a home course row holder from its row view, and clears them on
 * unbind, keeping the holder only until then.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class HomeCurriculumAdapter$MyViewHolder_ViewBinding<T extends HomeCurriculumAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public HomeCurriculumAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // item_home_class must contain all three ids.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;

    this.target = null;
  }
}
