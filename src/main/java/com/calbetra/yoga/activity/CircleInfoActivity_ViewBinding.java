/*
 * Looks up sixteen views in the given source and stores them in the activity's fields, then sets
 * those fields back to null on unbind. The constructor does every lookup at once, so each id must
 * be present in the inflated layout. unbind may run only once, because it also drops its own
 * target reference and a second call throws.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CircleInfoActivity_ViewBinding<T extends CircleInfoActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. It is null afterwards, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  public CircleInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class. A layout change that removes or retypes one of these views therefore fails as
    // soon as binding runs.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTieziTitle = finder.findRequiredViewAsType(source, R.id.tv_tiezi_title, "field 'mTvTieziTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Binding sets neither a layout manager nor an adapter on this RecyclerView or on
    // view_recycler_pinglun below.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgVideo = finder.findRequiredViewAsType(source, R.id.img_video, "field 'mImgVideo'", ImageView.class);
    target.mTVDaShang = finder.findRequiredViewAsType(source, R.id.tv_dashang, "field 'mTVDaShang'", TextView.class);
    target.mTvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mRecyclerViewPinglun = finder.findRequiredViewAsType(source, R.id.view_recycler_pinglun, "field 'mRecyclerViewPinglun'", RecyclerView.class);
    // mBtnAdd is requested as a TextView, so the btn_to_add view must be a TextView or one of its
    // subclasses.
    target.mBtnAdd = finder.findRequiredViewAsType(source, R.id.btn_to_add, "field 'mBtnAdd'", TextView.class);
    target.mEdtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvDianZan = finder.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'mTvDianZan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mImgPhoto = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvTieziTitle = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.mImgVideo = null;
    target.mTVDaShang = null;
    target.mTvCommentCount = null;
    target.mRecyclerViewPinglun = null;
    target.mBtnAdd = null;
    target.mEdtContent = null;
    target.mTvDianZan = null;

    // Releasing the activity reference lets the activity be collected even if this Unbinder is
    // still held somewhere.
    this.target = null;
  }
}
