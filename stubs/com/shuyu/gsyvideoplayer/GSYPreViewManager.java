/*
 * Stand-in for GSYVideoPlayer's seek-preview player manager (library not served): there is no
 * preview player here, so releasing has nothing to free.
 */
package com.shuyu.gsyvideoplayer;

public class GSYPreViewManager {

    private static final GSYPreViewManager INSTANCE = new GSYPreViewManager();

    public static GSYPreViewManager instance() {
        return INSTANCE;
    }

    public void releaseMediaPlayer() {
    }
}
