/*
 * The single-video player of PlayActivity (id video_player), a standard GSY player used as it is.
 */
package com.calbetra.yoga.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** 横屏全屏的播放器 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
