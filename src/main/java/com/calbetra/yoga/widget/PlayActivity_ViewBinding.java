/*
 * On construction, sets PlayActivity's videoPlayer field to the required R.id.video_player view,
 * typed as LandLayoutVideo; unbind clears that field again.
 */
package com.calbetra.yoga.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  public PlayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.videoPlayer =
        finder.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", LandLayoutVideo.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls the target, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayer = null;

    this.target = null;
  }
}
