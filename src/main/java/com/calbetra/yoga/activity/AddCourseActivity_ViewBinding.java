/*
 * Looks up each view of the course-editing screen by ID in the given source and stores it in the
 * matching field of AddCourseActivity, failing if a view is missing or has the wrong type. unbind
 * later nulls those same fields so the activity stops holding its views.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class AddCourseActivity_ViewBinding<T extends AddCourseActivity> implements Unbinder {
  protected T target;

  /**
   * All lookups run at once in the constructor, so every listed ID must already exist in source.
   * The layout therefore has to be set before binding starts.
   */
  public AddCourseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mBtnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mTvCategory = finder.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvProportion = finder.findRequiredViewAsType(source, R.id.tv_proportion, "field 'mTvProportion'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAddViedeo = finder.findRequiredViewAsType(source, R.id.tv_add_viedo, "field 'mTvAddViedeo'", TextView.class);
    target.mEdtTitle = finder.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
    // mEdtPrice is bound to R.id.tv_price rather than an edt_ ID and is cast to EditText, so that
    // ID must name an EditText in the layout.
    target.mEdtPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mEdtPrice'", EditText.class);
    target.mEdtDesc = finder.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    target.mImgBanner = finder.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgBanner'", ImageView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once the first unbind has cleared target, a second call throws here instead of writing into
    // fields that no longer belong to a bound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mBtnSave = null;
    target.mTvCategory = null;
    target.mTvProportion = null;
    target.mRecyclerView = null;
    target.mTvAddViedeo = null;
    target.mEdtTitle = null;
    target.mEdtPrice = null;
    target.mEdtDesc = null;
    target.mImgBanner = null;
    target.mProgress = null;

    // Clearing the reference makes the binding single-use and drops its hold on the activity.
    this.target = null;
  }
}
