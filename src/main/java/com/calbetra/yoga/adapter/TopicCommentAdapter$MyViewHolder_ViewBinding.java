/*
 * Looks up the views of one TopicCommentAdapter row (评论) and stores them in the holder's fields; a
 * missing id fails at bind time. unbind clears the fields again.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class TopicCommentAdapter$MyViewHolder_ViewBinding<T extends TopicCommentAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public TopicCommentAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mLine = null;

    this.target = null;
  }
}
