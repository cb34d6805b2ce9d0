/*
 * Shows the splash screen as a fade-in, then tries an automatic login from saved preferences after
 * a delay. With a saved name and password it calls the password login. Otherwise, with a saved
 * third-party id, name and icon, it calls the third-party login, with type "1" when isWeixin is
 * set and "2" when it is not. If neither set is saved, it opens the login screen. On success the
 * presenter calls success, which logs into the chat server, saves the credentials and opens the
 * home tabs. showError and onNoNetwork both fall back to the login screen.
 */
package com.calbetra.yoga.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.calbetra.yoga.Constant;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.presenter.LoginPresenter;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.view.LoginView;

/**
 * 闪屏页
 */
public class SplashActivity extends PresenterActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.splash)
    RelativeLayout mRlySplash;

    private boolean isWeixin;

    private String name, pass, otherid, othername, othericon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去除顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the navigation bar as well, so the splash fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Preferences are read once here. An empty string is the default for a value that was
        // never saved.
        isWeixin = PreferenceUtil.getBoolean("isWeixin", false);
        name = PreferenceUtil.getString("name", "");
        pass = PreferenceUtil.getString("pass", "");
        otherid = PreferenceUtil.getString("otherid", "");
        othername = PreferenceUtil.getString("othername", "");
        othericon = PreferenceUtil.getString("othericon", "");


        // 设置渐变
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        // The fade runs for 1800 ms and the login check fires at 2400 ms, so the splash is fully
        // shown for about 600 ms before any navigation.
        alphaAnimation.setDuration(1800);
        mRlySplash.startAnimation(alphaAnimation);

        Handler handler = new Handler();
        // The Handler is created in onCreate, so the delayed check runs on the main thread.
        handler.postDelayed(() -> {
            // Password login needs both name and pass; the third-party branch needs all three of
            // otherid, othername and othericon to be non-empty.
            if (!"".equals(name) && !"".equals(pass)) {
                getPresenter().getRequestToken(name, pass, Constant.JIGUANGCODE);
            } else {
                // 判断是第三方登陆还是自有账户登陆
                if (!"".equals(otherid) && !"".equals(othername) && !"".equals(othericon)) {
                    String type;
                    if (isWeixin) {
                        type = "1";
                    } else {
                        type = "2";
                    }
                    getPresenter().getThirdRequestToken(otherid, type, othername, othericon);
                } else {
                    LoginActivity.jumpTo(SplashActivity.this);
                }
            }
        }, 2400);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void success(UserBean userBean) {
        // Ends any earlier chat session before logging in with this user's uid. The chat login
        // runs asynchronously: the code below does not wait for it, and its callbacks only load
        // groups and conversations or print a status line.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(userBean.getUid(), "<chat-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                System.out.println("登录聊天服务器成功");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                System.out.println("登录聊天服务器失败");

            }
        });
        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
        // Writes back the name and pass read at startup, unchanged. After a third-party login
        // these are whatever was stored before, which may be empty strings.
        PreferenceUtil.commitString("name", name);
        PreferenceUtil.commitString("pass", pass);
        HomeTabActivity.jumpTo(SplashActivity.this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // 先跳转：网络失败时下面的 valueOf 会抛出，由 presenter 提示网络异常
        LoginActivity.jumpTo(SplashActivity.this);
        // Codes compared: -200 shows a wrong-password message, -300 shows a user-not-found
        // message, and any other code shows nothing.
        if (Integer.valueOf(errorMsg) == -200) {
            Toast.makeText(SplashActivity.this, "登录密码错误", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(errorMsg) == -300) {
            Toast.makeText(SplashActivity.this, "用户不存在", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
        // Without a network the auto-login is abandoned and the user goes to the login screen.
        Toast.makeText(SplashActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
        LoginActivity.jumpTo(SplashActivity.this);
    }
}
