/*
 * Login screen: phone and password, or a WeChat / QQ account handed back by ShareSDK, the only
 * way to the registration and forgotten-password screens. Password login checks that both boxes
 * are filled; a third-party login sends the platform's user id, nickname and avatar with type "1"
 * for WeChat or "2" for QQ. On success it stores what SplashActivity replays next start (name and
 * pass, or otherid, othername, othericon and isWeixin, clearing the other kind), logs in to chat
 * as the splash does and opens HomeTabActivity, which finishes this screen.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.calbetra.yoga.Constant;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.presenter.LoginPresenter;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.view.LoginView;

import java.util.HashMap;

/**
 * 登录页面
 */
public class LoginActivity extends PresenterActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.edit_phone_num)
    EditText mEditPhoneNum;
    @BindView(R.id.edit_password)
    EditText mEditPassWord;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_weixin)
    TextView mTvWeixin;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;

    /**
     * The account of the login in flight: name and pass for a password login, the other* fields
     * for a third-party one; the unused kind stays "" and is stored as "" on success.
     */
    private String name = "", pass = "", otherid = "", othername = "", othericon = "";
    private boolean isWeixin;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Both boxes are trimmed before the check, so a phone box holding only spaces counts as
        // empty and gets the first toast; the request is sent only when both boxes have text.
        mBtnLogin.setOnClickListener(v -> {
            hideKeyboard();
            String phoneStr = mEditPhoneNum.getText().toString().trim();
            String passwordStr = mEditPassWord.getText().toString().trim();
            if ("".equals(phoneStr)) {
                Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
            } else if ("".equals(passwordStr)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
            } else {
                name = phoneStr;
                pass = passwordStr;
                // Clearing the third-party fields means success saves them as "", so only the name
                // and pass pair is filled in storage after a password login.
                otherid = othername = othericon = "";
                getPresenter().getRequestToken(phoneStr, passwordStr, Constant.JIGUANGCODE);
            }
        });
        mTvRegister.setOnClickListener(v -> RegisteredActivity.jumpTo(this));
        mTvForgetPwd.setOnClickListener(v -> ForgetPwdActivity.jumpTo(this));
        // These platform names go to ShareSDK.getPlatform, and thirdLogin compares against the
        // exact string "Wechat" to pick the login type.
        mTvWeixin.setOnClickListener(v -> thirdLogin("Wechat"));
        mTvQq.setOnClickListener(v -> thirdLogin("QQ"));
    }

    /**
     * 第三方授权，拿到平台帐号后登录；ShareSDK 在主线程回调
     */
    private void thirdLogin(String platformName) {
        // The listener is set before showUser so that the outcome of this request reaches these
        // callbacks.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // After authorization completes, PlatformDb holds the account's user id, nickname
                // and avatar link, which are sent as the third-party login.
                PlatformDb db = platform.getDb();
                // Emptying name and pass means success saves them as "", so only the other* fields
                // are filled in storage after this login.
                name = pass = "";
                otherid = db.getUserId();
                othername = db.getUserName();
                othericon = db.getUserIcon();
                // Only "Wechat" gives true and type "1"; "QQ" gives false and type "2".
                isWeixin = "Wechat".equals(platformName);
                getPresenter().getThirdRequestToken(otherid, isWeixin ? "1" : "2", othername, othericon);
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // runOnUiThread runs the toast at once on the main thread and posts it there from
                // any other thread.
                runOnUiThread(() -> Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(() -> Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show());
            }
        });
        // Starts the platform's authorization and user request; its result arrives in exactly one
        // of the three callbacks above.
        platform.showUser(null);
    }

    private void hideKeyboard() {
        // With no focused view there is no window token to use and no keyboard to hide.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void success(UserBean userBean) {
        // Any earlier chat session is ended before logging in as this uid, so the chat account
        // always matches the app account that just logged in.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(userBean.getUid(), "<chat-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded only after the chat login succeeds, because
                // the local chat data belongs to that logged-in user.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A chat login failure is only printed; the app login still counts and the home
                // screen opens.
                System.out.println("登录聊天服务器失败");
            }
        });
        // The toast, the saving and the jump run at once, without waiting for the asynchronous
        // chat login.
        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
        //保存帐号，下次启动自动登录
        PreferenceUtil.commitString("name", name);
        PreferenceUtil.commitString("pass", pass);
        PreferenceUtil.commitString("otherid", otherid);
        PreferenceUtil.commitString("othername", othername);
        PreferenceUtil.commitString("othericon", othericon);
        // isWeixin is saved with every login, including a password login, which does not set it.
        PreferenceUtil.commitBoolean("isWeixin", isWeixin);
        HomeTabActivity.jumpTo(this);
    }

    @Override
    public void showLoading() {
        // A repeated call while the overlay is shown leaves it as it is.
        if (mProgress.getVisibility() == View.GONE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Always sets GONE, so the next showLoading finds GONE and shows the overlay again.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // A non-numeric message (a network failure) throws here and the presenter shows its network
        // toast instead.
        if (Integer.valueOf(message) == -200) {
            // Integer.valueOf parses the code, so "-200" gives the wrong-password toast, "-300"
            // the no-such-user toast, and a numeric code such as "5" the general failure toast.
            Toast.makeText(this, "登录密码错误", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == -300) {
            Toast.makeText(this, "用户不存在", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "登录失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(this, "网络不给力", Toast.LENGTH_SHORT).show();
    }
}
