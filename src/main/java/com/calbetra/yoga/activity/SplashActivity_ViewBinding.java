/*
 * Fills SplashActivity's full-screen splash container from the source by id and nulls them again
 * on unbind. A missing id or a view of another class throws at bind; a second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRlySplash = finder.findRequiredViewAsType(source, R.id.splash, "field 'mRlySplash'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlySplash = null;

    this.target = null;
  }
}
