/*
 * Robolectric tests that drive the account, messaging, withdrawal and simple page screens against
 * the backend replacement that Backend starts. Most tests log in through Backend.login, or build a
 * bare Activity, then open screens by clicking views. They follow each started intent with
 * Backend.next and check the text on screen. The static helpers at the bottom reach the personal
 * tab, the account screen and list rows, idling the main looper until asynchronous replies have
 * rendered. After every test, settle waits for the server to go quiet so that late replies do not
 * reach the next test.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetra.yoga.activity.CourseDetailRightActivity;
import com.calbetra.yoga.activity.EasyChatActivity;
import com.calbetra.yoga.activity.HomeTabActivity;
import com.calbetra.yoga.activity.PlayActivity;
import com.calbetra.yoga.activity.SettingActivity;
import com.calbetra.yoga.activity.TiShiActivity;
import com.calbetra.yoga.activity.TiXianActivity;
import com.calbetra.yoga.activity.TuiGuangActivity;
import com.calbetra.yoga.activity.UserAccountActivity;
import com.calbetra.yoga.activity.UserConversationActivity;
import com.calbetra.yoga.activity.UserCourseIncomeActivity;
import com.calbetra.yoga.activity.UserZiLiaoActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.widget.LandLayoutVideo;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs after every test so that answers still in flight cannot reach the looper while the next
     * test builds its screens.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    // J51
    @Test
    public void conversationList() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        // The nanoTime suffix makes the text unique on each run, so the assertions cannot match an
        // older message still in the conversation.
        String text = "来上课吗 " + System.nanoTime();
        // 阿木(uid 3)发来一条消息
        EMMessage m = EMMessage.createTxtSendMessage(text, "2");
        // The message is addressed to uid 2 but its sender is overwritten to uid 3, so the
        // logged-in student receives it as an incoming message; the nickName attribute is the name
        // the row is later found by.
        m.setFrom("3");
        m.setAttribute("nickName", "阿木");
        EMClient.getInstance().chatManager().sendMessage(m);

        UserConversationActivity list = Backend.next(me(home, R.id.tv_message), UserConversationActivity.class);
        View row = row(list.findViewById(R.id.view_recycler), "阿木");
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
        // Only the hh:mm shape of the time is checked, because the actual time depends on when the
        // test runs.
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        row.findViewById(R.id.rl_msg).performClick();
        EasyChatActivity chat = Backend.next(list, EasyChatActivity.class);
        assertTrue(texts(chat.findViewById(R.id.message_list)).contains(text));
    }

    // J52
    @Test
    public void chatFromProfile() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        // The profile is opened directly with uid and title extras instead of being navigated to;
        // the chat's title bar is expected to show that same title.
        Intent i = new Intent(home, UserZiLiaoActivity.class).putExtra("uid", "1").putExtra("title", "林老师");
        UserZiLiaoActivity ziliao = Robolectric.buildActivity(UserZiLiaoActivity.class, i).setup().get();
        ziliao.findViewById(R.id.btn_find).performClick();
        EasyChatActivity chat = Backend.next(ziliao, EasyChatActivity.class);
        String text = "你好 " + System.nanoTime();
        send(chat, text);
        assertTrue(texts(chat.findViewById(R.id.message_list)).contains(text));
        assertTrue(texts(chat.findViewById(R.id.title_bar)).contains("林老师"));
        // 会话列表里有这条
        UserConversationActivity list = Backend.next(me(home, R.id.tv_message), UserConversationActivity.class);
        View row = row(list.findViewById(R.id.view_recycler), "林老师");
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
    }

    // J53
    @Test
    public void promotionPage() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        WebViewActivity web = Backend.next(me(home, R.id.tv_tuiguang), WebViewActivity.class);
        assertEquals("推广优先", text(web, R.id.tv_title));
        assertEquals("http://promo-host.example:9009/admin/wx/tuiguang2.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // J54
    @Test
    public void accountBalanceAndIncome() {
        // The total is the sum of the two incomes: 9.90 + 5.00 = 14.90.
        UserAccountActivity acc = account(Backend.login(Backend.COACH, Backend.PASS));
        assertEquals("9.90", text(acc, R.id.tv_course_income));
        assertEquals("5.00", text(acc, R.id.tv_reward_income));
        assertEquals("14.90", text(acc, R.id.tv_all_income));
        // Withdrawals in other tests change the balance, so only its sign is checked.
        assertTrue(new BigDecimal(text(acc, R.id.tv_account)).signum() >= 0);
    }

    // J55
    @Test
    public void withdraw() {
        HomeTabActivity home = Backend.login(Backend.COACH, Backend.PASS);
        UserAccountActivity acc = account(home);
        // Read before the withdrawal so the final check compares against this run's starting
        // value.
        String balance = text(acc, R.id.tv_account);
        TiXianActivity tx = tixian(acc);
        assertEquals("可提现余额：￥" + balance, text(tx, R.id.tv_account));
        tx.findViewById(R.id.btn_all_tixian).performClick();
        // The all button copies the full balance into the amount field.
        assertEquals(balance, text(tx, R.id.edt_jine));
        ((EditText) tx.findViewById(R.id.edt_jine)).setText("1.5");
        // Clears earlier toasts so that Backend.toast waits for the one this click produces.
        ShadowToast.reset();
        tx.findViewById(R.id.btn_tixian).performClick();
        assertEquals("提现成功", Backend.toast());
        // A successful withdrawal closes the screen. The reopened account page must then show
        // exactly the old balance minus 1.5, compared as BigDecimal, where for example 20.00 − 1.5
        // gives 18.50.
        assertTrue(tx.isFinishing());
        // 回到账户页，余额少了 1.5
        assertEquals(new BigDecimal(balance).subtract(new BigDecimal("1.5")), new BigDecimal(text(account(home), R.id.tv_account)));
    }

    /** 提现的检查：金额为空、没有支付宝账户、超过余额 */
    @Test
    public void withdrawChecks() {
        // The order of the checks is tested: an empty amount is rejected first, and then an amount
        // of 1 fails because this student has no withdrawal account set.
        TiXianActivity tx = tixian(account(Backend.login(Backend.STUDENT, Backend.PASS)));
        tx.findViewById(R.id.btn_tixian).performClick();
        // The toast is read at once, without waiting, because these rejections are expected to
        // show during the click itself.
        assertEquals("提现金额不能为0元", ShadowToast.getTextOfLatestToast());
        ((EditText) tx.findViewById(R.id.edt_jine)).setText("1");
        tx.findViewById(R.id.btn_tixian).performClick();
        assertEquals("请先设置所要提现的支付宝账户", ShadowToast.getTextOfLatestToast());

        tx = tixian(account(Backend.login(Backend.COACH, Backend.PASS)));
        ((EditText) tx.findViewById(R.id.edt_jine)).setText("100000");
        ShadowToast.reset();
        // An amount far above the balance is refused by the server, and the screen stays open.
        tx.findViewById(R.id.btn_tixian).performClick();
        assertEquals("余额不足", Backend.toast());
        assertFalse(tx.isFinishing());
    }

    // J56
    @Test
    public void incomePerCourse() {
        // This row's income matches the 9.90 course income shown on the account screen.
        View row = courseIncomeRow(Backend.login(Backend.COACH, Backend.PASS));
        assertEquals("收益：9.90", ((TextView) row.findViewById(R.id.tv_income_price)).getText().toString());
    }

    // J57
    @Test
    public void whoPromotedCourse() {
        View course = courseIncomeRow(Backend.login(Backend.COACH, Backend.PASS));
        course.performClick();
        // The row's context is the course income activity, and that activity is the one that
        // starts the promotion screen.
        TuiGuangActivity tg = Backend.next((Activity) course.getContext(), TuiGuangActivity.class);
        assertEquals("推广信息", text(tg, R.id.tv_title));
        View row = row(tg.findViewById(R.id.swipe_target), "小雨");
        assertEquals("销量：1", ((TextView) row.findViewById(R.id.tv_xiaoliang)).getText().toString());
    }

    // J58
    @Test
    public void withdrawalAccountSetting() {
        HomeTabActivity home = Backend.login(Backend.COACH, Backend.PASS);
        SettingActivity set = Backend.next(me(home, R.id.tv_setting), SettingActivity.class);
        // Waits for the saved account to load into the form before overwriting it.
        assertTrue(Backend.idleUntil(() -> text(set, R.id.det_zfb).length() > 0));
        // A unique address on each run means the reload check cannot pass on a value saved by an
        // earlier run.
        String zfb = "lin" + System.nanoTime() + "@example.com";
        ((EditText) set.findViewById(R.id.det_zfb)).setText(zfb);
        ((EditText) set.findViewById(R.id.det_phone)).setText("13900000009");
        ((EditText) set.findViewById(R.id.det_name)).setText("林");
        ShadowToast.reset();
        set.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("设置成功", Backend.toast());
        assertTrue(set.isFinishing());
        // 再打开时填着保存的账户
        SettingActivity again = Backend.next(me(home, R.id.tv_setting), SettingActivity.class);
        assertTrue(Backend.idleUntil(() -> zfb.equals(text(again, R.id.det_zfb))));
        assertEquals("13900000009", text(again, R.id.det_phone));
        assertEquals("林", text(again, R.id.det_name));
        // 支付宝账户不能为空
        ((EditText) again.findViewById(R.id.det_zfb)).setText(" ");
        // A single space counts as empty, so the account is expected to be trimmed before the
        // check.
        again.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("支付宝帐号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // 登录已失效：提示失败，加载层收起
        PreferenceUtil.commitString("token", "expired");
        ((EditText) again.findViewById(R.id.det_zfb)).setText(zfb);
        ShadowToast.reset();
        // With the stored token replaced, the save fails on the server. The screen must show the
        // failure toast and hide its progress layer again.
        again.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("设置失败，请稍后再试", Backend.toast());
        assertEquals(View.GONE, again.findViewById(R.id.rly_progress).getVisibility());
    }

    // J61
    @Test
    public void webPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty title makes the screen fall back to the loaded page's own title, which is
        // checked below.
        WebViewActivity.jumpTo(from, "http://127.0.0.1:9999/page.html", "");
        WebViewActivity web = Backend.next(from, WebViewActivity.class);
        WebView wv = web.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:9999/page.html", shadowOf(wv).getLastLoadedUrl());
        // 没给标题时显示网页自己的标题
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "网页标题");
        assertEquals("网页标题", text(web, R.id.tv_title));
        web.findViewById(R.id.btn_back).performClick();
        assertTrue(web.isFinishing());
    }

    // J62
    @Test
    public void tipPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TiShiActivity.jumpTo(from);
        TiShiActivity tip = Backend.next(from, TiShiActivity.class);
        tip.findViewById(R.id.btn_back).performClick();
        assertTrue(tip.isFinishing());
    }

    // J63
    @Test
    public void courseSidePanelClosesOnTap() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailRightActivity.jumpTo(from);
        CourseDetailRightActivity panel = Backend.next(from, CourseDetailRightActivity.class);
        // Any touch down, here at (10, 10), finishes the panel.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(panel.isFinishing());
    }

    // J64
    @Test
    public void playVideo() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PlayActivity.jumpTo(from, "http://127.0.0.1:9999/files/v.mp4", "晨间流");
        PlayActivity play = Backend.next(from, PlayActivity.class);
        LandLayoutVideo player = play.findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1:9999/files/v.mp4", player.getUrl());
        assertEquals("晨间流", player.getTitleTextView().getText().toString());
        // Playback starts as soon as the screen opens, with no tap.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // 返回键停止播放并关闭
        player.getBackButton().performClick();
        // The back button returns the player to its normal state and closes the screen.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertTrue(play.isFinishing());
    }

    /**
     * Opens the account screen from the personal tab and waits until the balance text is filled
     * in, so that callers can read it at once.
     */
    static UserAccountActivity account(HomeTabActivity home) {
        UserAccountActivity acc = Backend.next(me(home, R.id.tv_user_account), UserAccountActivity.class);
        Backend.idleUntil(() -> text(acc, R.id.tv_account).length() > 0);
        return acc;
    }

    /** 账户页 → 课程收益，课程 201 的一行 */
    static View courseIncomeRow(HomeTabActivity home) {
        // The course income row is two screens deep: first the account page, then its course
        // entry.
        UserAccountActivity acc = account(home);
        acc.findViewById(R.id.rly_kecheng).performClick();
        UserCourseIncomeActivity income = Backend.next(acc, UserCourseIncomeActivity.class);
        assertEquals("课程收益", text(income, R.id.tv_title));
        return row(income.findViewById(R.id.swipe_target), "零基础哈他瑜伽");
    }

    /**
     * Clicks the withdraw button and returns the screen it starts.
     */
    static TiXianActivity tixian(UserAccountActivity acc) {
        acc.findViewById(R.id.btn_tixian).performClick();
        return Backend.next(acc, TiXianActivity.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Relies on the input menu's child order: child 0 is the text field and child 1 is the send
     * control.
     */
    static void send(EasyChatActivity chat, String text) {
        ViewGroup menu = chat.findViewById(R.id.input_menu);
        ((EditText) menu.getChildAt(0)).setText(text);
        menu.getChildAt(1).performClick();
    }

    /** 打开"个人"页，点击其中一项 */
    static HomeTabActivity me(HomeTabActivity home, int id) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // Page 3 of the home pager is the personal tab. Its views may only exist once that page is
        // built, so the helper waits for the view before clicking it.
        Backend.idleUntil(() -> home.findViewById(id) != null);
        home.findViewById(id).performClick();
        return home;
    }

    /**
     * Collects the text of every TextView under v, depth first, with a newline after each one.
     * This lets row match a whole text and not a longer one that merely begins with it.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** 列表中含有该文字的一行 */
    static View row(RecyclerView rv, String text) {
        // A one-element array lets the lambda hand the matching row back out.
        View[] found = new View[1];
        Backend.idleUntil(() -> {
            // Forces a measure and layout at 480 by 4000 px on each try, so rows for newly arrived
            // data are bound into child views before they are searched.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text + "\n")) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) {
            // The failure message lists every text the list held.
            throw new AssertionError("no row " + text + " in " + texts(rv));
        }
        return found[0];
    }
}
