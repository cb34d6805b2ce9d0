/*
 * Stand-in for GSYVideoPlayer's ListGSYVideoPlayer (library not served): keeps a playlist and
 * moves on to the next model when one completes.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.List;

public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {

    protected List<GSYVideoModel> mUriList = new ArrayList<>();
    protected int mPlayPosition;

    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置播放列表，从 position 开始播
     */
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, Object... objects) {
        mUriList = url;
        mPlayPosition = position;
        if (url == null || position < 0 || position >= url.size()) {
            return false;
        }
        GSYVideoModel model = url.get(position);
        return setUp(model.getUrl(), cacheWithPlay, model.getTitle());
    }

    public List<GSYVideoModel> getPlayList() {
        return mUriList;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * 播完一个自动播下一个
     */
    @Override
    public void onAutoCompletion() {
        if (mPlayPosition < mUriList.size() - 1) {
            mPlayPosition++;
            GSYVideoModel model = mUriList.get(mPlayPosition);
            setUp(model.getUrl(), mCache, model.getTitle());
            startPlayLogic();
        } else {
            super.onAutoCompletion();
        }
    }
}
