/*
 * Looks up the image, name and description views by id in the source and stores them on a
 * CurriculumCircleAdapter holder, checking each one's type. A required view that is not found
 * makes the lookup fail. Unbind clears the fields and the target reference, and a repeated unbind
 * throws IllegalStateException.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CurriculumCircleAdapter$MyViewHolder_ViewBinding<T extends CurriculumCircleAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CurriculumCircleAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;

    this.target = null;
  }
}
