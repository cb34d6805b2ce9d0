/*
 * Fills TiXianActivity's eight annotated view fields by id when constructed, and nulls them all
 * again in unbind. It holds the target between the two calls, and that reference doubles as the
 * marker of whether the bindings are still live.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is "required", so a missing id or a view of the wrong class fails here, and the
   * quoted field name identifies which one.
   */
  public TiXianActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvZfbAccount = finder.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'mTvZfbAccount'", TextView.class);
    target.mTvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mBtnAllTiXian = finder.findRequiredViewAsType(source, R.id.btn_all_tixian, "field 'mBtnAllTiXian'", TextView.class);
    target.mEdtJinE = finder.findRequiredViewAsType(source, R.id.edt_jine, "field 'mEdtJinE'", EditText.class);
    target.mBtnTiXian = finder.findRequiredViewAsType(source, R.id.btn_tixian, "field 'mBtnTiXian'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mTvZfbAccount = null;
    target.mTvAccount = null;
    target.mBtnAllTiXian = null;
    target.mEdtJinE = null;
    target.mBtnTiXian = null;
    target.mProgress = null;

    // Dropping the reference releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}
