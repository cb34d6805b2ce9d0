/*
 * Wires the course-detail screen's views into fields of CourseDetailActivity and later releases
 * them. The constructor resolves each view by resource id from the given source and stores it in
 * the target. unbind reverses this by nulling every field it set and then its own reference.
 * Construction must happen after the layout is inflated, and unbind may run only once.
 */
package com.calbetra.yoga.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements
                                                                              Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as spent.
     */
    protected T target;

    /**
     * findRequiredViewAsType fails when an id is absent from the inflated layout or its view is
     * not of the given class, and the quoted field name goes into that failure's message. A layout
     * change that drops or retypes one of these ids therefore surfaces here rather than at first
     * use.
     */
    public CourseDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mImgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // Field names and ids do not always match: mTvCount takes tv_view_count, mTvDownLoad takes
        // tv_all_download, and mProgress takes rly_progress.
        target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mTvCount'", TextView.class);
        target.mTvCollectCount = finder.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
        target.mImgHead = finder.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mImgMore = finder.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
        target.mTvMianfei = finder.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'mTvMianfei'", TextView.class);
        target.mTvGouMai = finder.findRequiredViewAsType(source, R.id.tv_goumai, "field 'mTvGouMai'", TextView.class);
        target.mRlyZiLiao = finder.findRequiredViewAsType(source, R.id.rly_ziliao, "field 'mRlyZiLiao'", RelativeLayout.class);
        target.mTvDownLoad = finder.findRequiredViewAsType(source, R.id.tv_all_download, "field 'mTvDownLoad'", TextView.class);
        target.mTvFenxiao = finder.findRequiredViewAsType(source, R.id.tv_fenxiao, "field 'mTvFenxiao'", TextView.class);
        target.mProgress = finder.findRequiredViewAsType(source, R.id.rly_progress, "field 'mProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        target.mImgIcon = null;
        target.mImgBack = null;
        target.mTvName = null;
        target.mTvCount = null;
        target.mTvCollectCount = null;
        target.mImgHead = null;
        target.mTvUserName = null;
        target.mTvDesc = null;
        target.mRecyclerView = null;
        target.mImgMore = null;
        target.mTvMianfei = null;
        target.mTvGouMai = null;
        target.mRlyZiLiao = null;
        target.mTvDownLoad = null;
        target.mTvFenxiao = null;
        target.mProgress = null;

        // Cleared last so the check above trips on any repeat call.
        this.target = null;
    }
}
