/*
 * Finds video_player in the source as a LandLayoutVideo and assigns it to
 * PlayActivity.videoPlayer. unbind clears the field and throws IllegalStateException if it is
 * called twice.
 */
package com.calbetra.yoga.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.LandLayoutVideo;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  public PlayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.videoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", LandLayoutVideo.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayer = null;

    this.target = null;
  }
}
