/*
 * Plays one video, named by the intent's "url" and "title" extras, in a LandLayoutVideo. The
 * player's full-screen button turns the screen through OrientationUtils; its back button and the
 * back key release every player and close the screen. widget.PlayActivity reuses all of this.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.LandLayoutVideo;

/**
 * 单个视频播放界面
 */
public class PlayActivity extends AppCompatActivity {

    /**
     * Public so that widget.PlayActivity_ViewBinding, in another package, can fill it too.
     */
    @BindView(R.id.video_player)
    public LandLayoutVideo videoPlayer;

    private OrientationUtils orientationUtils;

    public static void jumpTo(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(context, PlayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        videoPlayer.setUp(getIntent().getStringExtra("url"), true, getIntent().getStringExtra("title"));
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //全屏按钮切换横竖屏
        videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        GSYVideoPlayer.releaseAllVideos();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
