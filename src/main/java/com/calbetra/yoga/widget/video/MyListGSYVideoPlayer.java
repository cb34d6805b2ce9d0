/*
 * Playlist player of PlayListActivity (id detail_player). The list player plays its models in order
 * and moves on to the next when one ends; when the screen puts a pre-roll ad clip before each video
 * it sets isAddGuangGao, so the list reads [ad, video, ad, video, ...].
 */
package com.calbetra.yoga.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

/** 列表播放器（可带广告） */
public class MyListGSYVideoPlayer extends ListGSYVideoPlayer {

    /**
     * 是否插入了广告：true when every video of the list is preceded by an ad clip.
     */
    public boolean isAddGuangGao;

    public MyListGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
