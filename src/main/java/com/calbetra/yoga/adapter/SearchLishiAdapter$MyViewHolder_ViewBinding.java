/*
 * Looks up the views of one SearchLishiAdapter row (搜索历史) and stores them in the holder's fields; a
 * missing id fails at bind time. unbind clears the fields again.
 */
package com.calbetra.yoga.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class SearchLishiAdapter$MyViewHolder_ViewBinding<T extends SearchLishiAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SearchLishiAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mLine = null;

    this.target = null;
  }
}
