/*
 * Fills the four view fields of a fans row holder from its row view, and nulls them on unbind,
 * keeping the holder only until unbind runs.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class MyFansAdapter$MyViewHolder_ViewBinding<T extends MyFansAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyFansAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Typed lookups throw, naming the field, if the id is missing or the view has another type.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvFollow = finder.findRequiredViewAsType(source, R.id.tv_isfollow, "field 'mTvFollow'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // mLine is looked up without a type check, because the holder only needs a plain View whose
    // visibility it toggles.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvFollow = null;
    target.mTvName = null;
    target.mLine = null;

    this.target = null;
  }
}
