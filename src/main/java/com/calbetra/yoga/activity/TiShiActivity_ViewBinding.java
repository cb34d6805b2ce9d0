/*
 * Fills TiShiActivity's title and back button from the source by id and nulls them again on
 * unbind. A missing id or a view of another class throws at bind; a second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class TiShiActivity_ViewBinding<T extends TiShiActivity> implements Unbinder {
  protected T target;

  public TiShiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;

    this.target = null;
  }
}
