/*
 * Assigns each view field of a UsersTopicAdapter.MyViewHolder from its row layout, then clears
 * those fields on unbind. The constructor looks up nine ids in source through the Finder and casts
 * each view to its field's type. unbind nulls the same nine fields and drops its own target
 * reference, so it can only run once.
 */
package com.calbetra.yoga.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class UsersTopicAdapter$MyViewHolder_ViewBinding<T extends UsersTopicAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: an id absent from the layout, or a view of another type, fails here
   * instead of leaving the field null, and the quoted field name is what that failure reports.
   */
  public UsersTopicAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvAddTime = finder.findRequiredViewAsType(source, R.id.tv_addtime, "field 'mTvAddTime'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvHuifu = finder.findRequiredViewAsType(source, R.id.tv_huifu, "field 'mTvHuifu'", TextView.class);
    target.mTvZan = finder.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgVideo = finder.findRequiredViewAsType(source, R.id.img_video, "field 'mImgVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvAddTime = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvHuifu = null;
    target.mTvZan = null;
    target.mRecyclerView = null;
    target.mImgVideo = null;

    this.target = null;
  }
}
