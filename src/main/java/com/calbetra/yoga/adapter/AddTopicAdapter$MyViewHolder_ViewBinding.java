/*
 * Looks up the picture and delete icons of an AddTopicAdapter row by id and type, stores them in
 * the holder, and nulls both on unbind. The binding may be released once; a second unbind throws
 * because the target is already cleared.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class AddTopicAdapter$MyViewHolder_ViewBinding<T extends AddTopicAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public AddTopicAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mImgDelete = finder.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mImgDelete = null;

    this.target = null;
  }
}
