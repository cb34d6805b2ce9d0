/*
 * Plays a list of Videos received through the intent as one playlist in MyListGSYVideoPlayer,
 * starting at the given position. onCreate turns each entry into a GSYVideoModel. It uses the
 * local downloaded file when EasyDownloadManager has a task for that video's id and the network
 * URL otherwise, and it may add a stored ad clip before each entry. Back and destroy both release
 * all players; destroy also releases the preview player and the orientation listener.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.yang.easyhttp.download.EasyDownloadManager;
import com.yang.easyhttp.download.EasyDownloadTask;
import com.yang.easyhttp.download.EasyTaskEntity;
import com.yang.easyhttp.manager.EasyHttpClientManager;
import com.yang.easyhttp.utils.EasyFileUtils;
import com.calbetra.yoga.R;
import com.calbetra.yoga.data.bean.Videos;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.widget.video.MyListGSYVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放界面
 */

public class PlayListActivity extends AppCompatActivity{

    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    @BindView(R.id.detail_player)
    MyListGSYVideoPlayer detailPlayer;

    private OrientationUtils orientationUtils;
    private boolean isPause;
    private boolean isPlay;
    private EasyDownloadManager mDownloadManager;

    private List<Videos> mDataList;
    private int position;

    /**
     * The list travels as a Serializable extra, so the List passed in must be serializable or the
     * cast fails. This variant also sets isCourse, which allows the ad clips.
     */
    public static void jumpTo(Context context, List<Videos> mDataList, int position, boolean isCourse){
        Intent intent = new Intent();
        intent.setClass(context, PlayListActivity.class);
        intent.putExtra("bean", (Serializable) mDataList);
        intent.putExtra("isCourse", isCourse);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Without isCourse the extra is absent and onCreate reads false, so no ad clips are added.
     */
    public static void jumpTo(Context context, List<Videos> mDataList, int position){
        Intent intent = new Intent();
        intent.setClass(context, PlayListActivity.class);
        intent.putExtra("bean", (Serializable) mDataList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private boolean isCourse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        ButterKnife.bind(this);
        String guanggaourl =  PreferenceUtil.getString("guanggao","");
        mDownloadManager = EasyDownloadManager.getInstance();
        mDataList = (List<Videos>) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("position",0);
        isCourse = getIntent().getBooleanExtra("isCourse", false);
        List<GSYVideoModel> urls = new ArrayList<>();
        // The loop starts at position, so earlier entries are dropped. For example, five videos
        // and position 2 give entries 2, 3 and 4, which become six models when ads are added.
        for (int i = position; i < mDataList.size(); i++){
            final Videos videoBean = mDataList.get(i);
            // Download tasks are looked up by the video id, the key MyVideosAdapter stores them under.
            EasyDownloadTask loadtask = mDownloadManager.getTask(videoBean.getId());
            // The ad model is added only when the network is up, an ad URL is stored and the list
            // is a course. It goes directly before the video and carries the video's name.
            if (NetUtil.isNetworkAvailable(this) && null != guanggaourl && !"".equals(guanggaourl) && isCourse){
                urls.add(new GSYVideoModel(guanggaourl,videoBean.getName()));
                detailPlayer.isAddGuangGao = true;
            }else {
                detailPlayer.isAddGuangGao = false;
            }
            if (null == loadtask){
                urls.add(new GSYVideoModel(videoBean.getUrl(),videoBean.getName()));
            }else {
            // The task's directory, or the library's default directory when that is empty, is
            // joined directly to the file name, so the directory must end with a separator.
            EasyTaskEntity entityTask = loadtask.getTaskEntity();
            String file  = TextUtils.isEmpty(entityTask.getFilePath()) ? EasyFileUtils
                    .getDefaultFilePath(EasyHttpClientManager.getInstance().getContext())
                    : entityTask.getFilePath();
                urls.add(new GSYVideoModel(file + entityTask.getFileName(),videoBean.getName()));
            }
        }
        // Starts the playlist at model 0, which is the chosen video or the ad placed before it.
        detailPlayer.setUp(urls, true,0,"");
        detailPlayer.getTitleTextView().setText("");
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.resolveByClick();
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setShowFullAnimation(false);

        detailPlayer.setNeedLockFull(false);
        //是否外部旋转
        detailPlayer.setRotateViewAuto(false);
        orientationUtils.setEnable(false);
        detailPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setIsTouchWigetFull(false);
        detailPlayer.startPlayLogic();
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Orientation tracking is turned back on only from here, whenever the player is unlocked,
        // and it is turned off again while the player is locked.
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }
    /**
     * The system back key and the player's back button both end here: the callback is detached,
     * every player is released and the activity finishes without calling super.
     */
    @Override
    public void onBackPressed() {
            detailPlayer.setStandardVideoAllCallBack(null);
            GSYVideoPlayer.releaseAllVideos();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;

    }

    /**
     * Releases the players again so that exits which skip onBackPressed still free them; the null
     * check covers an onCreate that failed before orientationUtils was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


}
