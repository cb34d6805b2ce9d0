/*
 * Looks up the views of one CircleInfoAdapter row (帖子详情的大图) and stores them in the holder's fields; a
 * missing id fails at bind time. unbind clears the fields again.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CircleInfoAdapter$MyViewHolder_ViewBinding<T extends CircleInfoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CircleInfoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;

    this.target = null;
  }
}
