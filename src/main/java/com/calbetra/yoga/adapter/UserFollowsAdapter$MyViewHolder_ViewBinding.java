/*
 * Looks up the icon, follow button, name and divider views of a followed-user row by id and stores
 * them in a UserFollowsAdapter.MyViewHolder. unbind() nulls those fields and the stored holder,
 * and throws if called again.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UserFollowsAdapter$MyViewHolder_ViewBinding<T extends UserFollowsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public UserFollowsAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvFollow = finder.findRequiredViewAsType(source, R.id.tv_isfollow, "field 'mTvFollow'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvFollow = null;
    target.mTvName = null;
    target.mLine = null;

    this.target = null;
  }
}
