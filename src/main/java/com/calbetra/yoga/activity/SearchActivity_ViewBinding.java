/*
 * Fills SearchActivity's six @BindView fields from the source through the Finder and clears them
 * again on unbind. Each lookup requires the view and its type, so a missing id or a view of
 * another class fails during binding instead of at first use, and the quoted field name appears in
 * that failure. unbind nulls every field and then the stored target.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecycleView'", RecyclerView.class);
    target.mEdtSearch = finder.findRequiredViewAsType(source, R.id.rdt_search, "field 'mEdtSearch'", EditText.class);
    target.mTvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRecycleView2 = finder.findRequiredViewAsType(source, R.id.view_recycler_2, "field 'mRecycleView2'", RecyclerView.class);
    target.mTvClean = finder.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mRecycleView = null;
    target.mEdtSearch = null;
    target.mTvSearch = null;
    target.mRecycleView2 = null;
    target.mTvClean = null;

    this.target = null;
  }
}
