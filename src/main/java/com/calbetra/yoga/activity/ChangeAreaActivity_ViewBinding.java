/*
 * Fills ChangeAreaActivity's back button, title, address and list from the source by id and nulls
 * them again on unbind. A missing id or a view of another class throws at bind; a second unbind
 * throws too.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class ChangeAreaActivity_ViewBinding<T extends ChangeAreaActivity> implements Unbinder {
  protected T target;

  public ChangeAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
