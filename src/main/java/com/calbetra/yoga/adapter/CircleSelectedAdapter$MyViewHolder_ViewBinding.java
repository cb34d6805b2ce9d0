/*
 * Looks up the views of one CircleSelectedAdapter row (精选帖子的卡片或广告) and stores them in the holder's fields; a
 * missing id fails at bind time. unbind clears the fields again.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CircleSelectedAdapter$MyViewHolder_ViewBinding<T extends CircleSelectedAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CircleSelectedAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;

    this.target = null;
  }
}
