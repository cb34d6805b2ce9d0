/*
 * Finds the cover image, name text and check box of an AddVideoAdapter row by id and type and
 * stores them in the holder. Each lookup fails and names its field if the layout lacks the id.
 * unbind nulls all three fields and then the target, so releasing twice throws.
 */
package com.calbetra.yoga.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class AddVideoAdapter$MyViewHolder_ViewBinding<T extends AddVideoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public AddVideoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mCheckBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mCheckBox = null;

    this.target = null;
  }
}
