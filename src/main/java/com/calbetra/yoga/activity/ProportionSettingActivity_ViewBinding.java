/*
 * Fills ProportionSettingActivity's proportion box, back and save buttons and title from the
 * source by id and nulls them again on unbind. A missing id or a view of another class throws at
 * bind; a second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class ProportionSettingActivity_ViewBinding<T extends ProportionSettingActivity> implements Unbinder {
  protected T target;

  public ProportionSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEdtProportion = finder.findRequiredViewAsType(source, R.id.edt_proportion, "field 'mEdtProportion'", EditText.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtProportion = null;
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
