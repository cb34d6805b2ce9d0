/*
 * Finds the icon, title and description views of an EventAdapter row by id in the source, checks
 * their types and stores them on the holder. A missing required view fails the binding. Unbind
 * sets all three fields and the target to null, so a second call throws IllegalStateException.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class EventAdapter$MyViewHolder_ViewBinding<T extends EventAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public EventAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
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
