/*
 * Fills AddViedeoActivity's five view fields, including the RecyclerView and the
 * SwipeToLoadLayout, by id and type, and fails at bind time if any view is absent or has another
 * type. unbind nulls them and then the target, so calling it twice throws IllegalStateException.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;

public class AddViedeoActivity_ViewBinding<T extends AddViedeoActivity> implements Unbinder {
  protected T target;

  public AddViedeoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    // The RecyclerView is bound from the swipe_target id, not from an id matching its own name.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mBtnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked first, so a second call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.mBtnSave = null;

    this.target = null;
  }
}
