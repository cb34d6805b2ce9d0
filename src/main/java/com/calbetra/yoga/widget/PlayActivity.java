/*
 * The single-video player screen under the widget package: everything comes from
 * activity.PlayActivity; ButterKnife finds this package's PlayActivity_ViewBinder for it.
 */
package com.calbetra.yoga.widget;

/**
 * 视频播放界面
 */
public class PlayActivity extends com.calbetra.yoga.activity.PlayActivity {
}
