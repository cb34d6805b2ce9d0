/*
 * Looks up the views of one HomeRecommendAdapter row (推荐教练) and stores them in the holder's fields; a
 * missing id fails at bind time. unbind clears the fields again.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class HomeRecommendAdapter$MyViewHolder_ViewBinding<T extends HomeRecommendAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public HomeRecommendAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;

    this.target = null;
  }
}
