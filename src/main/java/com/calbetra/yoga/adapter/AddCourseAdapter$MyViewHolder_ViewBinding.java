/*
 * Fills the four view fields of an AddCourseAdapter holder from its item view and releases them on
 * unbind. Three lookups check the widget type, but the divider is fetched as a plain View, so any
 * view type is accepted under that id. Calling unbind twice throws, because the target is cleared
 * at the end of the first call.
 */
package com.calbetra.yoga.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class AddCourseAdapter$MyViewHolder_ViewBinding<T extends AddCourseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public AddCourseAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgDelect = finder.findRequiredViewAsType(source, R.id.img_delect, "field 'mImgDelect'", ImageView.class);
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvName = null;
    target.mImgDelect = null;
    target.mLine = null;

    this.target = null;
  }
}
