/*
 * Jobs J02-J11: start-up login, login, registration, password reset, agreement, logout, chat
 * notices and the main tabs, driven through the screens against the backend replacement.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetra.yoga.activity.ForgetPwdActivity;
import com.calbetra.yoga.activity.HomeTabActivity;
import com.calbetra.yoga.activity.LoginActivity;
import com.calbetra.yoga.activity.RegisteredActivity;
import com.calbetra.yoga.activity.SplashActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.widget.tablayout.CommonTabLayout;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Fills an input field directly with setText, so no keyboard events or focus changes are
     * involved.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it brings. */
    private static String click(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return Backend.toast();
    }

    /**
     * nextInt(89999999) gives 0 to 89999998, so the suffix runs from 10000000 to 99999998 and
     * always has eight digits; a draw of 0 gives "15010000000". The number is random, not
     * guaranteed unused, so two calls can repeat.
     */
    private static String freshPhone() {
        return "150" + (10000000 + new Random().nextInt(89999999));
    }

    /** The bottom tab bar of the home screen (its pages hold other lay_tab ids). */
    private static CommonTabLayout tabs(HomeTabActivity home) {
        // Child 0 of the content frame is the inflated home layout; its child 1 is the tab bar and
        // child 0 is the ViewPager, as switchTabsAndLeave reads it. Reordering that layout breaks
        // these index lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        return (CommonTabLayout) root.getChildAt(1);
    }

    /** Splash as the launcher starts it, after its 2.4 s delay. */
    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for 2500 ms runs past the 2.4 s delay, so whatever the splash
        // posted for that time has already run when the activity is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return splash;
    }

    /** Registers a fresh phone through the registration screen opened from the login screen. */
    private static void register(String phone, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Backend.next is given the activity expected to open from the login screen and returns
        // it, so the rest of the flow types into the real registration screen.
        RegisteredActivity reg = Backend.next(login, RegisteredActivity.class);
        type(reg, R.id.edit_phone_num, phone);
        assertEquals("验证码已发送", click(reg, R.id.btn_get_code));
        // After a code is sent, the get-code button is expected to be disabled.
        assertFalse(reg.findViewById(R.id.btn_get_code).isEnabled());
        // The code is taken from the server replacement for this phone, so the test never has to
        // guess it.
        type(reg, R.id.edit_code_num, server.Main.smsCode(phone));
        type(reg, R.id.edit_password, pass);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("注册成功", click(reg, R.id.btn_register));
    }

    // J02
    @Test
    public void autoLoginWithSavedPhone() {
        // Saving name and pass before the splash runs simulates an earlier login, which the splash
        // is expected to replay on its own.
        PreferenceUtil.commitString("name", Backend.STUDENT);
        PreferenceUtil.commitString("pass", Backend.PASS);
        Backend.next(splash(), HomeTabActivity.class);
        assertEquals("登录成功", Backend.toast());
        // The chat client's current user is the id for STUDENT, which shows that the auto-login
        // also signed in to chat.
        assertEquals("2", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void autoLoginErrorsOpenLogin() {
        PreferenceUtil.commitString("name", Backend.STUDENT);
        // A saved password that does not match the account makes the splash fall back to the login
        // screen with the server's wrong-password message.
        PreferenceUtil.commitString("pass", "wrong1");
        Backend.next(splash(), LoginActivity.class);
        assertEquals("登录密码错误", Backend.toast());

        ShadowToast.reset();
        // Only the name changes here; "wrong1" stays saved as the password, so the server now
        // rejects the login because the user is unknown.
        PreferenceUtil.commitString("name", freshPhone());
        Backend.next(splash(), LoginActivity.class);
        assertEquals("用户不存在", Backend.toast());

        ShadowToast.reset();
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app reports the connection problem instead of contacting the
        // server. The phone and password saved above are still in place.
        shadowOf(cm).setActiveNetworkInfo(null);
        Backend.next(splash(), LoginActivity.class);
        assertEquals("网络不给力", Backend.toast());
    }

    // M25: a failed request (no status code) still leaves the splash for the login screen
    @Test
    public void autoLoginFailureOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        try {
            // showError is given a message that is not a number. The presenter may throw
            // NumberFormatException while reading it; that exception is swallowed, because the
            // test only checks that the splash still moves on.
            splash.showError("timeout");
        } catch (NumberFormatException e) {
            // the presenter answers this with its network toast
        }
        Backend.next(splash, LoginActivity.class);
    }

    // J03
    @Test
    public void autoLoginWithSavedThirdPartyAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_qq).performClick();
        Backend.next(login, HomeTabActivity.class);
        String uid = EMClient.getInstance().getCurrentUser();
        // Passing true to logout ends the chat session but leaves the app's saved third-party
        // login in preferences for the splash to replay.
        EMClient.getInstance().logout(true);

        Backend.next(splash(), HomeTabActivity.class);
        // The splash restores the same chat user as the earlier QQ login, so the saved third-party
        // id was used again.
        assertEquals(uid, EMClient.getInstance().getCurrentUser());
    }

    // J04
    @Test
    public void loginWithPhoneAndPassword() {
        Backend.login(Backend.COACH, Backend.PASS);
        assertEquals("登录成功", Backend.toast());
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        // A successful phone login stores the phone and password under the keys that
        // autoLoginWithSavedPhone reads back.
        assertEquals(Backend.COACH, PreferenceUtil.getString("name", ""));
        assertEquals(Backend.PASS, PreferenceUtil.getString("pass", ""));
    }

    @Test
    public void loginChecksInputAndErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click keeps the fields typed in earlier steps. The checks run in order: empty
        // phone, then empty password, then the server's wrong-password and unknown-user answers.
        assertEquals("电话号码不能为空", click(login, R.id.btn_login));
        type(login, R.id.edit_phone_num, Backend.STUDENT);
        assertEquals("密码不能为空", click(login, R.id.btn_login));
        type(login, R.id.edit_password, "wrong1");
        assertEquals("登录密码错误", click(login, R.id.btn_login));
        type(login, R.id.edit_phone_num, freshPhone());
        assertEquals("用户不存在", click(login, R.id.btn_login));
        // After the failed attempts the progress overlay must be hidden again and no new screen
        // may have been started.
        assertEquals(View.GONE, login.findViewById(R.id.rly_progress).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // J05
    @Test
    public void loginWithWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_weixin).performClick();
        Backend.next(login, HomeTabActivity.class);
        assertEquals("登录成功", Backend.toast());
        assertTrue(PreferenceUtil.getBoolean("isWeixin", false));
        assertFalse(PreferenceUtil.getString("otherid", "").isEmpty());
        // The default "x" tells a stored empty string apart from a missing key: a WeChat login
        // writes "" as the phone name.
        assertEquals("", PreferenceUtil.getString("name", "x"));
    }

    // J06
    @Test
    public void registerWithSmsCode() {
        String phone = freshPhone();
        register(phone, "abc123");
        // Backend.login with the new phone and password shows that the account was created with
        // that password.
        Backend.login(phone, "abc123");
    }

    @Test
    public void registrationChecksInputAndErrors() {
        RegisteredActivity reg = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        assertEquals("电话号码不能为空", click(reg, R.id.btn_get_code));
        assertEquals("电话号码不能为空", click(reg, R.id.btn_register));
        String phone = freshPhone();
        type(reg, R.id.edit_phone_num, phone);
        // The fields are checked in order: phone, code, password, and then the agreement box. Each
        // later check is reached only after the field before it has been filled.
        assertEquals("验证码不能为空", click(reg, R.id.btn_register));
        type(reg, R.id.edit_code_num, "000000");
        assertEquals("密码不能为空", click(reg, R.id.btn_register));
        type(reg, R.id.edit_password, "abc");
        assertEquals("请先阅读用户协议", click(reg, R.id.btn_register));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        // "000000" was never issued, because no code had been requested for this phone, so the
        // server's code check rejects the registration.
        assertEquals("验证码验证通过标识错误", click(reg, R.id.btn_register));
        click(reg, R.id.btn_get_code);
        type(reg, R.id.edit_code_num, server.Main.smsCode(phone));
        // With a real code the request gets as far as password validation, where "abc" is
        // rejected.
        assertEquals("密码不符合规则", click(reg, R.id.btn_register));
        assertEquals(View.GONE, reg.findViewById(R.id.rly_progress).getVisibility());

        type(reg, R.id.edit_phone_num, Backend.COACH);
        // COACH is an existing account, so asking for a code for it is refused before any SMS is
        // sent.
        assertEquals("账号已经被注册", click(reg, R.id.btn_get_code));
    }

    // J07
    @Test
    public void resetForgottenPassword() {
        String phone = freshPhone();
        register(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = Backend.next(login, ForgetPwdActivity.class);
        // The screen opened from the forget-password link sets its own title, which is checked
        // here.
        assertEquals("找回密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
        type(forget, R.id.edit_phone_num, phone);
        assertEquals("验证码已发送", click(forget, R.id.btn_get_code));
        type(forget, R.id.edit_code_num, server.Main.smsCode(phone));
        type(forget, R.id.edit_password, "new456");
        assertEquals("修改成功", click(forget, R.id.btn_register));
        Backend.login(phone, "new456");
    }

    @Test
    public void resetChecksInputAndErrors() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("电话号码不能为空", click(forget, R.id.btn_get_code));
        assertEquals("电话号码不能为空", click(forget, R.id.btn_register));
        type(forget, R.id.edit_phone_num, freshPhone());
        assertEquals("验证码不能为空", click(forget, R.id.btn_register));
        type(forget, R.id.edit_code_num, "000000");
        assertEquals("密码不能为空", click(forget, R.id.btn_register));
        // The fresh phone has no account, so a reset code cannot be sent for it.
        assertEquals("旧密码和新密码不匹配、没有查找到该用户", click(forget, R.id.btn_get_code));
        type(forget, R.id.edit_phone_num, Backend.COACH);
        // The code is requested for COACH, but the code field still holds the "000000" typed
        // earlier, so the submit below fails with the wrong-code message.
        click(forget, R.id.btn_get_code);
        type(forget, R.id.edit_password, "new456");
        assertEquals("验证码错误", click(forget, R.id.btn_register));
    }

    // J08
    @Test
    public void agreementOpensInWebView() {
        RegisteredActivity reg = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        reg.findViewById(R.id.tv_agreement).performClick();
        WebViewActivity web = Backend.next(reg, WebViewActivity.class);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The agreement page is expected to open in the in-app web view with this exact URL.
        assertEquals("http://203.0.113.10:9009/admin/agreement.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // J09
    @Test
    public void logoutFromMyTab() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        // Tab index 3 holds the "my" page. Its content may appear only after the pager attaches
        // it, so the test waits until the logout view exists.
        tabs(home).getChildAt(3).performClick();
        Backend.idleUntil(() -> home.findViewById(R.id.tv_zhuxiao) != null);
        home.findViewById(R.id.tv_zhuxiao).performClick();
        Backend.next(home, LoginActivity.class);
        // 首页关在登录页后面，返回回不到旧账号
        assertTrue(home.isFinishing());
        // The "x" defaults prove both keys were overwritten with "" rather than left in place.
        assertEquals("", PreferenceUtil.getString("name", "x"));
        assertEquals("", PreferenceUtil.getString("pass", "x"));
        // With the credentials cleared, a fresh splash has nothing to replay and goes to the login
        // screen.
        Backend.next(splash(), LoginActivity.class);
    }

    // J10
    @Test
    @SuppressWarnings("unchecked")
    public void chatMessagesAndWarningsReachHome() throws Exception {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        EMMessage msg = EMMessage.createTxtSendMessage("你好", "2");
        msg.setFrom("7");
        msg.setAttribute("nickName", "小七");
        // A message from user "7" carries a nickName attribute. After it goes through the chat
        // manager, the profile provider is expected to report that nickname for "7".
        EMClient.getInstance().chatManager().sendMessage(msg);
        assertEquals("小七", EaseUI.getInstance().getUserProfileProvider().getUser("7").getNickname());

        Field f = EMClient.class.getDeclaredField("connectionListeners");
        f.setAccessible(true);
        List<EMConnectionListener> ls = (List<EMConnectionListener>) f.get(EMClient.getInstance());
        // The home screen's connection listener is taken as the last one registered on the client.
        // This relies on Backend.login having created the home screen after every other listener.
        EMConnectionListener mine = ls.get(ls.size() - 1);
        ShadowToast.reset();
        mine.onDisconnected(EMError.USER_REMOVED);
        assertEquals("帐号已经被移除", Backend.toast());
        ShadowToast.reset();
        mine.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        assertEquals("帐号在其他设备登录", Backend.toast());
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowToast.reset();
        // Error code 2 is passed with no active network, so the listener's network branch produces
        // the network-unavailable toast.
        mine.onDisconnected(2);
        assertEquals("当前网络不可用，请检查网络设置", Backend.toast());
    }

    /** J10: a home screen that is destroyed (rotation, leaving) leaves no chat listener behind. */
    @Test
    @SuppressWarnings("unchecked")
    public void destroyedHomeDropsChatListeners() throws Exception {
        Backend.login(Backend.STUDENT, Backend.PASS);
        Field f = EMClient.class.getDeclaredField("connectionListeners");
        f.setAccessible(true);
        List<EMConnectionListener> ls = (List<EMConnectionListener>) f.get(EMClient.getInstance());
        Field g = EMChatManager.class.getDeclaredField("listeners");
        g.setAccessible(true);
        List<EMMessageListener> ms = (List<EMMessageListener>) g.get(EMClient.getInstance().chatManager());
        // Counting before a second home screen is built isolates the listeners that this one
        // instance adds and removes.
        int before = ls.size();
        ActivityController<HomeTabActivity> c = Robolectric.buildActivity(HomeTabActivity.class).setup();
        assertEquals(before + 1, ls.size());
        // The home activity itself is registered as a chat message listener, alongside one
        // connection listener.
        assertTrue(ms.contains(c.get()));
        // Going through pause, stop and destroy must undo both registrations, so neither list
        // grows across rotations or exits.
        c.pause().stop().destroy();
        assertEquals(before, ls.size());
        assertFalse(ms.contains(c.get()));
    }

    // J11
    @Test
    public void switchTabsAndLeave() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        CommonTabLayout tabs = tabs(home);
        ViewPager pager = (ViewPager) ((ViewGroup) tabs.getParent()).getChildAt(0);
        // Counting down from 3 makes every click move the pager, since the first click leaves the
        // starting page, and each click must select the matching page.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        pager.setCurrentItem(2);
        // Child 1 of a tab item is its title. When the pager is moved directly, the tab bar must
        // follow it and colour that title blue.
        TextView title = (TextView) ((ViewGroup) tabs.getChildAt(2)).getChildAt(1);
        assertEquals(home.getResources().getColor(R.color.blue), title.getCurrentTextColor());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only warns with a toast and leaves the activity running.
        assertEquals("再按一次退出应用", Backend.toast());
        assertFalse(home.isFinishing());
        // the second press within 2 s ends the process: catch the exit
        SecurityManager sm = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(sm);
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // If onKeyDown returns normally, the exit was never attempted and the test fails.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in finally so that later tests run without it, even when the
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(home.isFinishing());
    }
}
