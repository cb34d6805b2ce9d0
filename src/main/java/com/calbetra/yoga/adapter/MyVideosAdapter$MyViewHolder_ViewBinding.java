/*
 * Binds the eight view fields of a MyVideosAdapter.MyViewHolder to views found by id under source,
 * and clears them again. The constructor does every lookup at once, and unbind undoes them and may
 * run only once per binding.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class MyVideosAdapter$MyViewHolder_ViewBinding<T extends MyVideosAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyVideosAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.tv_download, "field 'button'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressTxt = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'progressTxt'", TextView.class);
    target.mLyProgress = finder.findRequiredViewAsType(source, R.id.ly_progress, "field 'mLyProgress'", LinearLayout.class);
    target.mTvBoFang = finder.findRequiredViewAsType(source, R.id.tv_bofang, "field 'mTvBoFang'", TextView.class);
    target.mTvHao = finder.findRequiredViewAsType(source, R.id.tv_hao, "field 'mTvHao'", TextView.class);
    target.mImgCover = finder.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.button = null;
    target.progress = null;
    target.progressTxt = null;
    target.mLyProgress = null;
    target.mTvBoFang = null;
    target.mTvHao = null;
    target.mImgCover = null;

    // Dropping the target last is what makes the next unbind throw.
    this.target = null;
  }
}
