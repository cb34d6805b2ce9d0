/*
 * Looks up each view of a conversation row by id in the source through the Finder and stores it in
 * the matching holder field; unbind later nulls those fields and drops the holder reference.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UserConversationsAdapter$MyViewHolder_ViewBinding<T extends UserConversationsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public UserConversationsAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_msg, "field 'relativeLayout'", RelativeLayout.class);
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLastMsg = finder.findRequiredViewAsType(source, R.id.tv_last_msg, "field 'mTvLastMsg'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider is looked up without a type, since the holder field is a plain View.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast: the target reference is cleared last, so it is null only after a
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeLayout = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvLastMsg = null;
    target.mTvTime = null;
    target.mLine = null;

    this.target = null;
  }
}
