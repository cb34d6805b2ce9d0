/*
 * Stand-in for GSYVideoPlayer's player base (library not served): a plain FrameLayout with a
 * title, a back and a full-screen button made in code; it keeps the url and the switches it is
 * given and renders nothing.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public abstract class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    // 当前在播的播放器
    private static GSYVideoPlayer sCurrent;

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected String mUrl;
    protected boolean mCache;
    protected Object[] mObjects;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mRotateViewAuto = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected LockClickListener mLockClickListener;
    protected StandardVideoAllCallBack mStandardVideoAllCallBack;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * 设置播放地址，objects[0] 为标题
     */
    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        mUrl = url;
        mCache = cacheWithPlay;
        mObjects = objects;
        mCurrentState = CURRENT_STATE_NORMAL;
        if (objects != null && objects.length > 0 && objects[0] != null) {
            mTitleTextView.setText(objects[0].toString());
        }
        return true;
    }

    /**
     * Here this only changes state fields, whereas the library opens the url in its media player
     * and starts playback.
     */
    public void startPlayLogic() {
        if (sCurrent != null && sCurrent != this) {
            sCurrent.mCurrentState = CURRENT_STATE_NORMAL;
        }
        sCurrent = this;
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    /**
     * 播放完成
     */
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
    }

    /**
     * Here this only resets the state field, while the library also releases its shared media
     * player.
     */
    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.mCurrentState = CURRENT_STATE_NORMAL;
            sCurrent = null;
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * These switches are only stored and nothing in this stub reads them, while the library uses
     * them for rotation, full-screen animation, locking and touch gestures.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * The callback is kept but never invoked here, while the library calls it on events such as
     * prepared, completion and play errors.
     */
    public void setStandardVideoAllCallBack(StandardVideoAllCallBack standardVideoAllCallBack) {
        mStandardVideoAllCallBack = standardVideoAllCallBack;
    }
}
