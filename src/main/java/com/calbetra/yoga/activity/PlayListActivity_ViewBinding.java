/*
 * Fills a PlayListActivity's video player and root layout fields from views found by id, and
 * clears them again on unbind. The constructor does all the lookups at once; unbind may be called
 * only once per binding.
 */
package com.calbetra.yoga.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.video.MyListGSYVideoPlayer;

public class PlayListActivity_ViewBinding<T extends PlayListActivity> implements Unbinder {
    protected T target;

    public PlayListActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted field description is what the finder reports if the id is missing or the view
        // has the wrong type.
        target.detailPlayer = finder.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyListGSYVideoPlayer.class);
        target.activityDetailPlayer = finder.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target reference was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.detailPlayer = null;
        target.activityDetailPlayer = null;

        this.target = null;
    }
}
