/*
 * Hosts the app's main screen: four fragments in a ViewPager driven by a bottom CommonTabLayout,
 * plus Hyphenate chat listeners added when the screen is created and removed when it is
 * destroyed. init builds the fragment list and the tab entities from the parallel title and icon
 * arrays, attaches the pager adapter, and wires two listeners so that a tab tap moves the pager
 * and a page swipe moves the tab highlight.
 * Incoming chat messages store the sender's nickname in EaseUI and raise a notification, and
 * disconnections show as toasts. Leaving the app takes two back presses within two seconds.
 */
package com.calbetra.yoga.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.exceptions.HyphenateException;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.entity.TabEntity;
import com.calbetra.yoga.fragment.CircleFragment;
import com.calbetra.yoga.fragment.EventFragment;
import com.calbetra.yoga.fragment.HomeTabFragment;
import com.calbetra.yoga.fragment.MyFragment;
import com.calbetra.yoga.presenter.Presenter;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.widget.tablayout.CommonTabLayout;
import com.calbetra.yoga.widget.tablayout.listener.CustomTabEntity;
import com.calbetra.yoga.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面
 */

public class HomeTabActivity extends PresenterActivity implements EMMessageListener {

    @BindView(R.id.lay_tab)
    CommonTabLayout mLayTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always fall into the hint branch.
     */
    private long exitTime = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The titles fix the tab count and order, and both icon arrays are read at the same index, so
     * all three arrays must keep the same length and order.
     */
    private String[] mTitles = {"课程", "圈子", "活动", "个人"};
    private int[] mIconSelectIds = {
            R.drawable.kecheng, R.drawable.quanzi,
            R.drawable.huodong, R.drawable.wode};
    private int[] mIconUnselectIds = {
            R.drawable.kecheng1, R.drawable.quanzi1,
            R.drawable.huodong1, R.drawable.wode1};
    private MyConnectionListener connectionListener = new MyConnectionListener();

    /**
     * The context must be an Activity, because it is cast and finished right after the start, so
     * this screen replaces the caller instead of stacking on top of it.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeTabActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tab);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind, since it uses the bound tab layout and pager.
        init();
        addHyphenateListener();
    }

    //添加监听
    private void addHyphenateListener() {

        //注册一个监听连接状态的listener
        EMClient.getInstance().addConnectionListener(connectionListener);

        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    //页面销毁时移除监听
    @Override
    protected void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    private void init() {
        // Builds one fragment per title in tab order, and each one gets its title under the key
        // "columnId"; an index past 3 adds no fragment.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle args = new Bundle();
            args.putString("columnId", mTitles[i]);
            switch (i) {
                case 0:
                    //课程
                    mFragments.add(HomeTabFragment.newInstance(args));
                    break;
                case 1:
                    //圈子
                    mFragments.add(CircleFragment.newInstance(args));
                    break;
                case 2:
                    //活动
                    mFragments.add(EventFragment.newInstance(args));
                    break;
                case 3:
                    //我的
                    mFragments.add(MyFragment.newInstance(args));
                    break;
                default:
                    break;
            }
        }

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // The adapter reads mFragments, so the list has to be filled before this line.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mLayTab.setTabData(mTabEntities);
        // The tab listener and the page listener mirror each other, which keeps the selected tab
        // and the visible page on the same index.
        mLayTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mLayTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //环信注册接收消息监听
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Each sender is stored with its "nickName" attribute so that chat screens can show a
        // name; if reading the attribute throws, only that update is skipped and the notification
        // below still fires.
        for (EMMessage message : messages) {
            String username = null;
            try {
                username = message.getFrom();
                EaseUI.getInstance().getUserProfileProvider().saveOrUpdate(username, message.getStringAttribute("nickName"));
            } catch (HyphenateException e) {
            }

            if (message.getChatType() == EMMessage.ChatType.GroupChat) {

            } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {

            }

            //通知了（播放了）此消息的提示音（声音，震动）
            EaseUI.getInstance().getNotifier().onNewMsg(message);
        }
    }

    //环信注册接收透传消息监听
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as handled; every other key goes to the default
        // handling.
        boolean isHandle = true;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // In landscape, the back key only posts the "PORTRAITCALLBACK" string on the default
            // EventBus and never counts toward exiting.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
                EventBus.getDefault().post("PORTRAITCALLBACK");
            } else {
                //判断双击退出
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    // Stops ShareSDK, finishes through the default back handling, then ends the
                    // whole process with System.exit(0).
                    ShareSDK.stopSDK(this);
                    super.onBackPressed();
                    System.exit(0);
                }
            }
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    /**
     * Serves the prebuilt fragments by position; the page count comes from mFragments and the
     * titles from mTitles, so both need an entry for every page.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            // The toasts go through runOnUiThread so they show on the main thread, whatever thread
            // the chat SDK calls back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A removed account and a login on another device each get their own message;
                    // any other error shows a toast only when no network is available, and
                    // otherwise nothing is shown.
                    if (error == EMError.USER_REMOVED) {
                        Toast.makeText(HomeTabActivity.this, "帐号已经被移除", Toast.LENGTH_LONG).show();
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        Toast.makeText(HomeTabActivity.this, "帐号在其他设备登录", Toast.LENGTH_LONG).show();
                    } else {
                        if (!NetUtil.isNetworkAvailable(HomeTabActivity.this)) {
                            Toast.makeText(HomeTabActivity.this, "当前网络不可用，请检查网络设置", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }
}
