/*
 * Fills JuBaoActivity's title bar, report button, text box and progress overlay from the source by
 * id and nulls them again on unbind. A missing id or a view of another class throws at bind; a
 * second unbind throws too.
 */
package com.calbetra.yoga.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class JuBaoActivity_ViewBinding<T extends JuBaoActivity> implements Unbinder {
  protected T target;

  public JuBaoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnJubao = finder.findRequiredViewAsType(source, R.id.btn_jubao, "field 'mBtnJubao'", TextView.class);
    target.mEdtSuggest = finder.findRequiredViewAsType(source, R.id.edt_suggest, "field 'mEdtSuggest'", EditText.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mBtnJubao = null;
    target.mEdtSuggest = null;
    target.mProgress = null;

    this.target = null;
  }
}
