/*
 * Fills a CurriculumAdapter holder's image, name and description fields by id from the source view
 * and type-checks each one as ImageView or TextView. A missing id makes the required lookup fail.
 * Unbind nulls the three fields and the target, so calling it twice throws IllegalStateException.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CurriculumAdapter$MyViewHolder_ViewBinding<T extends CurriculumAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CurriculumAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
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
