/*
 * Tests for the course tab and course detail screens under Robolectric. Each test logs in the
 * seeded student with Backend.login and reaches a screen by one of two routes: tapping from
 * HomeTabActivity, or building the activity directly from an intent. It then waits with
 * Backend.idleUntil for lists loaded from the backend and checks row text, toasts and started
 * intents. Private helpers select a course-tab page, locate lists and rows, send swipe gestures
 * and open course details, and Backend.settle runs after every test. The expected values assume
 * the seeded courses 201, 202 and 203 and videos 101 and 102.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.activity.HomeTabActivity;
import com.calbetra.yoga.activity.JingXuanActivity;
import com.calbetra.yoga.activity.JuBaoActivity;
import com.calbetra.yoga.activity.PlayListActivity;
import com.calbetra.yoga.activity.SearchActivity;
import com.calbetra.yoga.activity.SearchResultActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.SearchLishiBean;
import com.calbetra.yoga.fragment.HomeFragment;
import com.calbetra.yoga.fragment.UserCourseListFragment;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.widget.video.MyListGSYVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.yang.easyhttp.utils.EasyFileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @After
    public void settle() {
        Backend.settle();
    }

    /** 课程 tab 的某一页（0 课程，1 我的）。 */
    private static Fragment page(HomeTabActivity home, int i) {
        // The home's first fragment is taken as the course tab. Its inner pager is moved to page
        // i, and the code waits until at least i+1 child fragments exist. The wait's result is
        // ignored; if no page matches, the AssertionError at the end reports it.
        Fragment tab = home.getSupportFragmentManager().getFragments().get(0);
        ((ViewPager) tab.getView().findViewById(R.id.viewPager)).setCurrentItem(i);
        Backend.idleUntil(() -> tab.getChildFragmentManager().getFragments().size() > i);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Compares two booleans. For i=0 this selects a HomeFragment, and for any other i it
            // selects the first child that is not a HomeFragment, which is the 我的 page for i=1.
            if (f instanceof HomeFragment == (i == 0)) {
                return f;
            }
        }
        throw new AssertionError("no page " + i);
    }

    private static RecyclerView list(Object screen, int id) {
        // Accepts an Activity or a Fragment. Any other object fails the Fragment cast.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : ((Fragment) screen).getView();
        return (RecyclerView) root.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int i) {
        // Waits until the position has a bound view holder, which means the row is laid out. If
        // the wait times out, the lookup returns null and reading itemView throws.
        Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点一下，返回点出的提示。 */
    private static String click(View v) {
        // The toast record is reset first, so the returned text belongs to this tap.
        ShadowToast.reset();
        v.performClick();
        return Backend.toast();
    }

    /** 上拉加载更多。 */
    private static void pullUp(View layout) {
        // Sends only a DOWN at y=400 and an UP at y=50 with the same timestamp, an upward swipe of
        // 350 px with no MOVE events.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 50, 0));
    }

    /** 下拉刷新。 */
    private static void pullDown(View layout) {
        // The mirror of pullUp: DOWN at y=50 and UP at y=400, a downward swipe of 350 px.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** 打开课程详情，不等详情回来。 */
    private static CourseDetailActivity open(String id) {
        // The course id goes in the id extra. setup returns before the detail request completes,
        // so callers can check loading and error states.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(CourseDetailActivity.class, i).setup().get();
    }

    private static CourseDetailActivity detail(String id) {
        CourseDetailActivity d = open(id);
        // A non-empty tv_name is taken as the sign that the detail has arrived. The wait's result
        // is not checked.
        Backend.idleUntil(() -> text(d.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return d;
    }

    /** 点开右上角菜单的第 i 项，返回点之前的菜单文字。 */
    private static String menu(CourseDetailActivity d, int i) {
        // img_more shows a PopupWindow whose content is a LinearLayout, and item i is its i-th
        // child. The label is read before the click because toggling items such as collect change
        // their text.
        d.findViewById(R.id.img_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView item = (TextView) ((LinearLayout) popup.getContentView()).getChildAt(i);
        String label = item.getText().toString();
        item.performClick();
        return label;
    }

    /** 视频下载到的本地文件。 */
    private static File downloaded(String videoId) {
        // The file is the video id plus .mp4, inside EasyFileUtils' default download directory for
        // this app.
        return new File(EasyFileUtils.getDefaultFilePath(RuntimeEnvironment.getApplication()),
                videoId + ".mp4");
    }

    /** 播放列表里的视频地址（去掉片头广告）。 */
    private static String played(PlayListActivity play) {
        // Leaves out preroll entries and returns the remaining urls in List.toString form, such as
        // [/path/101.mp4].
        List<String> urls = new ArrayList<>();
        for (GSYVideoModel m : ((MyListGSYVideoPlayer) play.findViewById(R.id.detail_player)).getPlayList()) {
            if (!m.getUrl().endsWith("/seed/preroll.mp4")) {
                urls.add(m.getUrl());
            }
        }
        return urls.toString();
    }

    // J12
    @Test
    public void courseHomePage() {
        // The wait covers all four areas together: 2 recommended rows, at least one coach, 3 rows
        // in the full list and a banner child. After the home page loads, the guanggao preference
        // must hold the preroll url. Row 2 of the full list opens course 201.
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        Fragment f = page(home, 0);
        RecyclerView recommend = list(f, R.id.home_view_recycler);
        RecyclerView coaches = list(f, R.id.view_recycler_jiaolian);
        RecyclerView all = list(f, R.id.view_recycler2);
        assertTrue(Backend.idleUntil(() -> rows(recommend) == 2 && rows(coaches) > 0 && rows(all) == 3
                && ((ViewGroup) f.getView().findViewById(R.id.ly_banner)).getChildCount() > 0));
        assertEquals("晨间流瑜伽", text(row(recommend, 0), R.id.tv_name));
        assertEquals("林老师", text(row(coaches, 0), R.id.tv_name));
        assertEquals("共2节", text(row(all, 2), R.id.tv_items));
        assertTrue(PreferenceUtil.getString("guanggao", "").endsWith("/seed/preroll.mp4"));

        row(all, 2).performClick();
        assertEquals("201", Backend.next(home, CourseDetailActivity.class).getIntent().getStringExtra("id"));
    }

    // J13
    @Test
    public void bannerAd() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        Fragment f = page(home, 0);
        ViewGroup banner = f.getView().findViewById(R.id.ly_banner);
        Backend.idleUntil(() -> banner.getChildCount() > 0);
        // The banner's ViewPager is the first child of the banner's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        Backend.idleUntil(() -> pager.getChildCount() > 1);
        // 轮播只建了当前页和左右两页：两个广告都在
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // getNextStartedActivity consumes one start per call, so each pass reads the intent
            // its own tap produced. A web start is recorded by its url and any other start by 课程
            // plus its id.
            boolean web = WebViewActivity.class.getName().equals(started.getComponent().getClassName());
            opened.add(web ? started.getStringExtra("url") : "课程" + started.getStringExtra("id"));
        }
        assertTrue(opened.toString(), opened.contains("课程201"));
        assertTrue(opened.toString(), opened.stream().anyMatch(s -> s.endsWith("/seed/ad21.html")));
    }

    /** J13：切到别的底部标签再切回来（课程页视图重建），下拉刷新后轮播照常显示。 */
    @Test
    public void bannerAfterViewRecreated() {
        // Moving the bottom pager to index 3 without smooth scrolling destroys the course page's
        // view, so getView becomes null. Moving back builds a new view. That is why the banner is
        // looked up again on f.getView() after the pull-down refresh.
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        Fragment f = page(home, 0);
        View old = f.getView();
        assertTrue(Backend.idleUntil(() -> ((ViewGroup) old.findViewById(R.id.ly_banner)).getChildCount() > 0));
        ViewPager tabs = home.findViewById(R.id.viewPager);
        tabs.setCurrentItem(3, false);
        assertTrue(Backend.idleUntil(() -> f.getView() == null));
        tabs.setCurrentItem(0, false);
        assertTrue(Backend.idleUntil(() -> f.getView() != null));
        pullDown(f.getView().findViewById(R.id.swipeToLoadLayout));
        ViewGroup banner = f.getView().findViewById(R.id.ly_banner);
        assertTrue(Backend.idleUntil(() -> banner.getChildCount() == 1));
    }

    /** J13：广告回来两组首页轮播（type 2）时（后端替身只有一组，这里直接交给页面），每一页都打开它自己的广告。 */
    @Test
    public void bannerAdsOfTwoGroups() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        HomeFragment f = (HomeFragment) page(home, 0);
        ViewGroup banner = f.getView().findViewById(R.id.ly_banner);
        assertTrue(Backend.idleUntil(() -> banner.getChildCount() > 0));
        // Gson's fromJson parses leniently, so single-quoted JSON is accepted. The two type-2
        // groups hold 2 and 1 ads, so the pager must show 3 pages.
        String ads = "[{'type':'2','ads':[{'path':'a.png','adtype':'2','url':'201'},"
                + "{'path':'b.png','adtype':'2','url':'202'}]},"
                + "{'type':'2','ads':[{'path':'c.png','adtype':'2','url':'203'}]}]";
        // Hands the list straight to the page, replacing the ads it loaded earlier.
        f.successList(new Gson().fromJson(ads, new TypeToken<List<AdvertisementsBean>>() { }.getType()));
        ViewPager pager = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertTrue(Backend.idleUntil(() -> pager.getChildCount() == 3));
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            opened.add(shadowOf(home).getNextStartedActivity().getStringExtra("id"));
        }
        // The pager's child order need not match the ad order, so the ids are sorted before
        // comparing.
        Collections.sort(opened);
        assertEquals("[201, 202, 203]", opened.toString());
    }

    // J14
    @Test
    public void searchCourses() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        page(home, 0).getView().findViewById(R.id.rly_search).performClick();
        SearchActivity search = Backend.next(home, SearchActivity.class);
        RecyclerView hot = list(search, R.id.view_recycler);
        // The hot-word list has 6 rows, and searching with an empty box toasts.
        assertTrue(Backend.idleUntil(() -> rows(hot) == 6));
        assertEquals("搜索内容不能为空", click(search.findViewById(R.id.tv_search)));

        row(hot, 1).performClick();
        assertEquals("流瑜伽", ((EditText) search.findViewById(R.id.rdt_search)).getText().toString());
        search.findViewById(R.id.tv_search).performClick();
        SearchResultActivity result = Backend.next(search, SearchResultActivity.class);
        RecyclerView found = list(result, R.id.swipe_target);
        assertTrue(Backend.idleUntil(() -> rows(found) == 1));
        assertEquals("晨间流瑜伽", text(row(found, 0), R.id.tv_name));

        // 历史：重开搜索页可见，点一下填进搜索框，清空后没有
        assertTrue(Backend.idleUntil(() -> App.getCacheManager().get("search", SearchLishiBean.class) != null));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = list(again, R.id.view_recycler_2);
        // The newest search is expected as the last row, n-1, of the history list in a freshly
        // built search screen.
        int n = rows(history);
        assertEquals("流瑜伽", text(row(history, n - 1), R.id.tv_name));
        row(history, n - 1).performClick();
        assertEquals("流瑜伽", ((EditText) again.findViewById(R.id.rdt_search)).getText().toString());
        again.findViewById(R.id.tv_clean).performClick();
        // tv_clean must empty the history list immediately.
        assertEquals(0, rows(history));
    }

    // J15
    @Test
    public void allCourses() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        page(home, 0).getView().findViewById(R.id.ly_all).performClick();
        SearchResultActivity all = Backend.next(home, SearchResultActivity.class);
        RecyclerView grid = list(all, R.id.swipe_target);
        assertTrue(Backend.idleUntil(() -> rows(grid) == 3));
        assertEquals("全部", text(all.getWindow().getDecorView(), R.id.tv_title));
        row(grid, 0).performClick();
        assertEquals("203", Backend.next(all, CourseDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** 游标：上拉带上最后一行的 id，后面没有了就提示“暂无数据！”，列表和游标不变。 */
    @Test
    public void pagingCursorStopsAtLastRow() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JingXuanActivity.class)
                .putExtra("keywords", "").putExtra("titleStr", "精选");
        // Built directly with empty keywords. The first page has 2 rows, and pulling up must toast
        // 暂无数据！ and keep those 2 rows.
        JingXuanActivity jx = Robolectric.buildActivity(JingXuanActivity.class, i).setup().get();
        RecyclerView grid = list(jx, R.id.swipe_target);
        assertTrue(Backend.idleUntil(() -> rows(grid) == 2));
        ShadowToast.reset();
        pullUp(jx.findViewById(R.id.swipeToLoadLayout));
        assertEquals("暂无数据！", Backend.toast());
        assertEquals(2, rows(grid));
    }

    /** 第一页为空时上拉：按加载更多处理，底部的转圈停下。 */
    @Test
    public void loadMoreAfterEmptyFirstPageStops() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JingXuanActivity.class)
                .putExtra("keywords", "无此课程").putExtra("titleStr", "精选");
        // The keyword matches no course, so the first page is empty. The refresh header must be
        // hidden before the pull-up, and the load-more footer must be hidden after it.
        JingXuanActivity jx = Robolectric.buildActivity(JingXuanActivity.class, i).setup().get();
        View header = jx.findViewById(R.id.swipe_refresh_header);
        View footer = jx.findViewById(R.id.swipe_load_more_footer);
        assertTrue(Backend.idleUntil(() -> header.getVisibility() == View.GONE));
        ShadowToast.reset();
        pullUp(jx.findViewById(R.id.swipeToLoadLayout));
        assertEquals("暂无数据！", Backend.toast());
        assertEquals(View.GONE, footer.getVisibility());
    }

    // J16
    @Test
    public void featuredCourses() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        page(home, 0).getView().findViewById(R.id.ly_jingxuan).performClick();
        JingXuanActivity jx = Backend.next(home, JingXuanActivity.class);
        RecyclerView grid = list(jx, R.id.swipe_target);
        assertTrue(Backend.idleUntil(() -> rows(grid) == 2));
        assertEquals("精选", text(jx.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("零基础哈他瑜伽", text(row(grid, 1), R.id.tv_name));
    }

    // J17
    @Test
    public void courseDetail() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        // Course 203 is a paid course, so it shows its price and hides tv_mianfei. Course 202
        // shows it.
        CourseDetailActivity d = detail("203");
        View root = d.getWindow().getDecorView();
        assertEquals("睡前阴瑜伽", text(root, R.id.tv_name));
        assertEquals("林老师", text(root, R.id.tv_user_name));
        assertEquals("购买：￥19.9", text(root, R.id.tv_goumai));
        assertEquals(View.GONE, d.findViewById(R.id.tv_mianfei).getVisibility());
        RecyclerView videos = list(d, R.id.view_recycler);
        assertEquals("睡前放松", text(row(videos, 0), R.id.tv_name));
        assertEquals(View.VISIBLE, detail("202").findViewById(R.id.tv_mianfei).getVisibility());
    }

    /** 课程不存在：提示错误，加载层收起。 */
    @Test
    public void missingCourseHidesLoading() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        ShadowToast.reset();
        // open does not wait, so the error toast is read right after setup, and the loading layer
        // must already be hidden.
        CourseDetailActivity d = open("999");
        assertEquals("-100", Backend.toast());
        assertEquals(View.GONE, d.findViewById(R.id.rly_progress).getVisibility());
    }

    /** 没有网络：详情没到，点购买、下载、分享、讲师和菜单都不闪退，也不开新页面。 */
    @Test
    public void detailTapsBeforeItLoads() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the detail never arrives. Each of the five buttons is then
        // tapped, and none may start an activity or finish the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowToast.reset();
        CourseDetailActivity d = open("203");
        assertEquals("网络异常", Backend.toast());
        for (int id : new int[]{R.id.tv_goumai, R.id.tv_all_download, R.id.tv_fenxiao, R.id.rly_ziliao, R.id.img_more}) {
            d.findViewById(id).performClick();
        }
        assertNull(shadowOf(d).getNextStartedActivity());
        assertFalse(d.isFinishing());
    }

    // J18
    @Test
    public void collectCourse() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        CourseDetailActivity d = detail("202");
        int before = Integer.parseInt(text(d.getWindow().getDecorView(), R.id.tv_collect_count));
        ShadowToast.reset();
        String first = menu(d, 0);
        // The test works from either starting state, because the first menu label decides whether
        // this run adds or removes. For example, 收藏 with a count of 5 expects 6, and the second
        // tap brings it back to 5. Reopening the detail must show 5 from the server.
        boolean add = "收藏".equals(first);
        assertEquals(add ? "收藏成功" : "取消收藏成功", Backend.toast());
        assertEquals(before + (add ? 1 : -1) + "", text(d.getWindow().getDecorView(), R.id.tv_collect_count));
        ShadowToast.reset();
        assertEquals(add ? "取消收藏" : "收藏", menu(d, 0));
        assertEquals(add ? "取消收藏成功" : "收藏成功", Backend.toast());
        // 服务端记下了：重开详情页，收藏数回到原值
        assertEquals(before + "", text(detail("202").getWindow().getDecorView(), R.id.tv_collect_count));
    }

    // J19
    @Test
    public void shareCourse() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        CourseDetailActivity d = detail("201");
        menu(d, 1);
        Intent chooser = shadowOf(d).getNextStartedActivity();
        // The started intent is a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("零基础哈他瑜伽", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // 分享出去的链接不带登录 token
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share.html?courseid=201"));
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).contains(PreferenceUtil.getString("token", "")));
        // The tv_fenxiao button also opens a chooser.
        d.findViewById(R.id.tv_fenxiao).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(d).getNextStartedActivity().getAction());
    }

    // J20
    @Test
    public void reportCourse() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        CourseDetailActivity d = detail("203");
        menu(d, 2);
        JuBaoActivity jb = Backend.next(d, JuBaoActivity.class);
        // An empty report is refused with a toast. A filled report toasts success and closes the
        // screen.
        assertEquals("举报内容不能为空", click(jb.findViewById(R.id.btn_jubao)));
        ((EditText) jb.findViewById(R.id.edt_suggest)).setText("内容与标题不符");
        ShadowToast.reset();
        jb.findViewById(R.id.btn_jubao).performClick();
        assertEquals("举报成功", Backend.toast());
        assertTrue(jb.isFinishing());
    }

    // J21
    @Test
    public void buyCourse() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        CourseDetailActivity d = detail("203");
        // Indexed by dialog item: item 0 ends in the WeChat-not-installed toast and item 1 in
        // 支付取消.
        String[] answers = {"未安装微信或微信版本过低", "支付取消"};
        for (int way = 0; way < 2; way++) {
            d.findViewById(R.id.tv_goumai).performClick();
            ShadowToast.reset();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(way);
            assertEquals(answers[way], Backend.toast());
        }
        // 未付款：课程仍未购买，视频不能看
        CourseDetailActivity again = detail("203");
        // On a freshly opened detail, the first video row of the unbought course toasts instead of
        // playing. ShadowAlertDialog.reset clears older dialogs, so the title read afterwards
        // belongs to the new payment dialog.
        assertEquals("请先购买课程", click(row(list(again, R.id.view_recycler), 0)));
        ShadowAlertDialog.reset();
        again.findViewById(R.id.tv_goumai).performClick();
        assertEquals("选择支付方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    /** 免费课程和已购课程不弹支付方式。 */
    @Test
    public void buyFreeOrPaidCourseNeedsNoPayment() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        // Course 202 is free and course 201 is already bought, so each toasts instead of opening a
        // dialog.
        assertEquals("免费课程，不需要支付", click(detail("202").findViewById(R.id.tv_goumai)));
        assertEquals("已购买，可直接学习", click(detail("201").findViewById(R.id.tv_goumai)));
    }

    // J22
    @Test
    public void downloadVideos() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        CourseDetailActivity d = detail("201");
        // After download is tapped on row 0, that row must show play and hide both the progress
        // bar and the download button, and the file must be non-empty.
        View first = row(list(d, R.id.view_recycler), 0);
        first.findViewById(R.id.tv_download).performClick();
        assertTrue(Backend.idleUntil(() -> first.findViewById(R.id.tv_bofang).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, first.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_download).getVisibility());
        assertTrue(downloaded("101").length() > 0);
    }

    /** 全部下载：每一行都下完；未购买的课程不能下载。 */
    @Test
    public void downloadAllNeedsPurchase() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        // Course 203 is not bought and refuses bulk download. Course 201 then downloads both video
        // rows, 101 and 102.
        assertEquals("请先购买课程", click(detail("203").findViewById(R.id.tv_all_download)));
        CourseDetailActivity d = detail("201");
        RecyclerView videos = list(d, R.id.view_recycler);
        d.findViewById(R.id.tv_all_download).performClick();
        assertTrue(Backend.idleUntil(() -> row(videos, 0).findViewById(R.id.tv_bofang).getVisibility() == View.VISIBLE
                && row(videos, 1).findViewById(R.id.tv_bofang).getVisibility() == View.VISIBLE));
        assertTrue(downloaded("101").isFile() && downloaded("102").isFile());
    }

    // J23
    @Test
    public void playVideos() {
        Backend.login(Backend.STUDENT, Backend.PASS);
        // The row is downloaded first so that playback has a local file to use. The full list has
        // the form [<local 101 path>, http…/seed/v102.mp4].
        CourseDetailActivity d = detail("201");
        View first = row(list(d, R.id.view_recycler), 0);
        first.findViewById(R.id.tv_download).performClick();
        assertTrue(Backend.idleUntil(() -> first.findViewById(R.id.tv_bofang).getVisibility() == View.VISIBLE));
        // 点行只播这一个，点“播放”从这一行播到最后；下载过的都播本地文件
        first.performClick();
        assertEquals("[" + downloaded("101").getPath() + "]", played(Backend.next(d, PlayListActivity.class)));
        first.findViewById(R.id.tv_bofang).performClick();
        String all = played(Backend.next(d, PlayListActivity.class));
        assertTrue(all, all.startsWith("[" + downloaded("101").getPath() + ", http") && all.endsWith("/seed/v102.mp4]"));
    }

    // J24
    @Test
    public void purchasedCourses() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        // Page 1 of the course tab must be the bought-course list, and its first row shows the
        // name and price.
        Fragment mine = page(home, 1);
        assertTrue(mine instanceof UserCourseListFragment);
        RecyclerView paid = list(mine, R.id.swipe_target);
        assertTrue(Backend.idleUntil(() -> rows(paid) > 0));
        assertEquals("零基础哈他瑜伽", text(row(paid, 0), R.id.tv_name));
        assertEquals("￥9.9", text(row(paid, 0), R.id.tv_pic));
    }
}
