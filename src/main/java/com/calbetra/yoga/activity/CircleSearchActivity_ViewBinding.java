/*
 * Binds CircleSearchActivity's five views from the given source into its fields in the
 * constructor, and nulls those fields in unbind. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time. unbind may be called only once.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CircleSearchActivity_ViewBinding<T extends CircleSearchActivity> implements Unbinder {
  protected T target;

  public CircleSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is absent or the view is not of the
    // requested class.
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mEdtSearch = finder.findRequiredViewAsType(source, R.id.rdt_search, "field 'mEdtSearch'", EditText.class);
    target.mTvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRecycleView2 = finder.findRequiredViewAsType(source, R.id.view_recycler_2, "field 'mRecycleView2'", RecyclerView.class);
    target.mTvClean = finder.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mEdtSearch = null;
    target.mTvSearch = null;
    target.mRecycleView2 = null;
    target.mTvClean = null;

    // Dropping the reference lets the activity be collected after unbind.
    this.target = null;
  }
}
