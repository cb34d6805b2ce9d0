/*
 * Looks up the row's icon, name and mRlyDelect views by id in the source and assigns them to the
 * holder's fields. unbind nulls those fields once.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class MyVideoAdapter$MyViewHolder_ViewBinding<T extends MyVideoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyVideoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent, so
    // item_video must contain all three ids.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlyDelect = finder.findRequiredViewAsType(source, R.id.rly_delect, "field 'mRlyDelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call clears the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mRlyDelect = null;

    this.target = null;
  }
}
