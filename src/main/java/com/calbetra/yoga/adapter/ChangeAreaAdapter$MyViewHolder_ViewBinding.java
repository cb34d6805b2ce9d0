/*
 * Fills a ChangeAreaAdapter row holder's text and divider fields by looking their ids up in the
 * source, and clears them on unbind. A required view that is missing fails the lookup. After one
 * unbind the target is null, so a second unbind throws.
 */
package com.calbetra.yoga.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class ChangeAreaAdapter$MyViewHolder_ViewBinding<T extends ChangeAreaAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ChangeAreaAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mLine = null;

    this.target = null;
  }
}
