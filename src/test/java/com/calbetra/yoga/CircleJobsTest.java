/*
 * Jobs J25-J36 (circle and event tabs) run through the real screens against the backend
 * replacement. Each test registers its own account (through the backend, as setup) so that likes,
 * follows and posts never depend on what other tests did.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calbetra.yoga.activity.AddTopicActivity;
import com.calbetra.yoga.activity.CircleInfoActivity;
import com.calbetra.yoga.activity.CircleSearchActivity;
import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.activity.HomeTabActivity;
import com.calbetra.yoga.activity.PlayListActivity;
import com.calbetra.yoga.activity.SearchCircleResultActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.activity.ZanShangActivity;
import com.calbetra.yoga.cache.CacheManager;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.fragment.CircleAllFragment;
import com.calbetra.yoga.fragment.CircleFollowFragment;
import com.calbetra.yoga.fragment.CircleFragment;
import com.calbetra.yoga.fragment.CircleSelectedFragment;
import com.calbetra.yoga.fragment.EventFragment;
import com.calbetra.yoga.widget.video.MyListGSYVideoPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs every test in Robolectric, so activities, fragments, dialogs, popups and toasts are
 * shadowed in one process. A test sets up data through Backend.api, logs in, taps real views, and
 * then checks the screen, the server's answer, or both.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * The random marker prefixes every posted text and album file name, so a test finds its own
     * rows by text among topics posted by other tests. nextInt(900000) gives 0 to 899999, so the
     * number after T always has six digits, from T100000 to T999999.
     */
    private final String tag = "T" + (100000 + new Random().nextInt(900000));
    /**
     * All three fields are filled by register. token authenticates Backend.api calls made as this
     * account, and uid selects its topics and follows. phone is used to log in and to build the
     * displayed name 用户 plus the digits from index 7 on. The fields stay null in tests that never
     * call register.
     */
    private String phone, token, uid;

    // ---- setup through the backend, and screen helpers ----

    /** Registers a fresh account (its topics are posted before it logs in, so the lists show them). */
    void register() throws IOException {
        // Backend.register returns phone, token and uid in that order.
        String[] account = Backend.register();
        phone = account[0];
        token = account[1];
        uid = account[2];
    }

    /** Posts a topic as the fresh account, with the named images. */
    void post(String content, String... names) throws IOException {
        // Each name becomes one multipart part called data whose bytes are the name itself,
        // matching album, so uploaded files can be told apart by their content. With no names, the
        // builder carries no image parts.
        MultipartBody.Builder b = new MultipartBody.Builder();
        for (String n : names) {
            b.addFormDataPart("data", n, RequestBody.create(MediaType.parse("image/png"), n.getBytes()));
        }
        // content is placed into the JSON text as it is, so callers pass only text without quotes
        // or backslashes. The tags and words used by these tests qualify.
        Backend.api("add_topic", token, "{\"title\":\"\",\"content\":\"" + content + "\"}", b);
    }

    /** Drops a cached entry (memory and file) once it is written, as if it had never been saved. */
    static void forget(String key) throws Exception {
        // The cache file is named by the key under Constant.PATH_SYSTEM_CACHE. The wait comes
        // first so the entry is removed only after both the memory copy and a non-empty file
        // exist. Removing earlier could let the pending save put the entry back.
        File file = new File(Constant.PATH_SYSTEM_CACHE, key);
        waitFor(() -> App.getCacheManager().get(key, Object.class) != null && file.length() > 0);
        // The memory layer is the private field mMemory of the cache manager, reached by
        // reflection and treated as a Map. The key is removed from it, and then the file is
        // deleted. assertTrue fails if the file could not be deleted.
        Field memory = CacheManager.class.getDeclaredField("mMemory");
        memory.setAccessible(true);
        ((Map<?, ?>) memory.get(App.getCacheManager())).remove(key);
        assertTrue(file.delete());
    }

    /** The fresh account's topics as the server keeps them, newest first. */
    JsonArray myTopics() throws IOException {
        // type 1, item 0 and empty keywords ask for the first page of this uid's topics. The array
        // comes from result.item, and the tests read index 0 as the newest topic.
        return Backend.api("get_user_topic_list", token,
                "{\"type\":\"1\",\"uid\":\"" + uid + "\",\"item\":\"0\",\"keywords\":\"\"}", null)
                .getAsJsonObject("result").getAsJsonArray("item");
    }

    /** Idles the main looper, moving its clock on so layout passes run, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Each probe moves the paused main looper's clock on by 20 ms, so posted and delayed work
        // and layout passes run, and then tests the condition. If Backend.idleUntil gives up and
        // returns false, assertTrue fails the test.
        assertTrue(Backend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }));
    }

    /** Waits for the list row showing this text and taps the row. */
    static void tapRow(View root, String s) {
        // The row is found by its text first. Ancestors are then climbed until the parent is a
        // RecyclerView, so the click lands on the row's item view rather than on a TextView that
        // may have no listener. The loop needs the text to sit inside a RecyclerView row.
        waitFor(() -> Backend.text(root, s) != null);
        View v = Backend.text(root, s);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the view and waits for the toast it should bring up. */
    static void tapToast(String expected, View v) {
        // The toast record is reset first, so an identical toast from an earlier step cannot
        // satisfy the wait.
        ShadowToast.reset();
        v.performClick();
        toast(expected);
    }

    static void toast(String expected) {
        // The idleUntil result is ignored on purpose. If the wait times out, the following
        // assertEquals reports the latest toast text actually shown.
        Backend.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first fragment of the given class in list order, or null when none matches.
     * Callers pass a fragment manager's current list, so the answer depends on what is attached at
     * that moment.
     */
    static <T> T find(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps a bottom tab of the home screen (0 课程, 1 圈子, 2 活动, 3 个人). */
    static void homeTab(HomeTabActivity home, int tab) {
        // The bottom bar is taken to be the second child of the home view pager's parent, and the
        // tab is that bar's child at the given index. The home layout must keep this order.
        ViewPager pager = home.findViewById(R.id.viewPager);
        ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(tab).performClick();
    }

    /** Opens 圈子 and taps its tab (0 全部, 1 精选, 2 关注); returns that tab's page. */
    static <T extends Fragment> T circleTab(HomeTabActivity home, int tab, Class<T> type) {
        // Switches to 圈子 first, so the circle fragment is attached before it is searched for. Its
        // tab strip is the first child of lay_tab. After the click, the child fragment manager is
        // polled until a page of the requested class is attached.
        homeTab(home, 1);
        CircleFragment circle = find(home.getSupportFragmentManager().getFragments(), CircleFragment.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) circle.getView().findViewById(R.id.lay_tab)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        waitFor(() -> find(circle.getChildFragmentManager().getFragments(), type) != null);
        return find(circle.getChildFragmentManager().getFragments(), type);
    }

    /** Opens the fresh account's newest topic from the 全部 list. */
    CircleInfoActivity openTopic(HomeTabActivity home, String content) {
        // The topic must show up in the 全部 list. Backend.next then returns the CircleInfoActivity
        // that the row tap started from home.
        tapRow(circleTab(home, 0, CircleAllFragment.class).getView(), content);
        return Backend.next(home, CircleInfoActivity.class);
    }

    // ---- J25-J29: the circle lists ----

    // J25
    @Test
    public void allTopics() throws IOException {
        // The topic is posted before login, so the list's first load already includes it. The
        // author row reads 用户 plus the phone from index 7. For example, 13812345678 gives 用户5678.
        register();
        post(tag + "全部");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        View page = circleTab(home, 0, CircleAllFragment.class).getView();
        waitFor(() -> Backend.text(page, tag + "全部") != null);
        assertNotNull(Backend.text(page, "用户" + phone.substring(7)));
    }

    // J26
    @Test
    public void featuredTopics() throws IOException {
        // One topic with an image and one without. Only the first appears on 精选. The absence check
        // runs after the imaged topic is visible, so the list has already loaded when it is made.
        // The banner area must end with exactly one child.
        register();
        post(tag + "精选", "a.png");
        post(tag + "无图");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        View page = circleTab(home, 1, CircleSelectedFragment.class).getView();
        waitFor(() -> Backend.text(page, tag + "精选") != null);
        assertNull(Backend.text(page, tag + "无图"));
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.ly_banner)).getChildCount() == 1);
    }

    /** J26: with no ads cached yet ("banner"), the first page of 精选 shows as usual. */
    @Test
    public void featuredTopicsWithoutCachedAds() throws Exception {
        register();
        post(tag + "精选", "a.png");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        // Called after login, so forget waits until the home screen has cached banner and then
        // removes it. 精选 therefore opens with no cached ads and must still show its list.
        forget("banner");
        View page = circleTab(home, 1, CircleSelectedFragment.class).getView();
        waitFor(() -> Backend.text(page, tag + "精选") != null);
    }

    // J27
    @Test
    public void followedUsers() throws IOException {
        register();
        // The account follows user 1 through the API before logging in, so the first load of 关注
        // already lists that user.
        Backend.api("add_follow", token, "{\"uid\":\"1\"}", null);
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        View page = circleTab(home, 2, CircleFollowFragment.class).getView();
        waitFor(() -> Backend.text(page, "林老师") != null);
        // Unfollowing must toast, drop the row, and leave the server's follow list for this uid
        // empty. The last assert checks the server.
        tapToast("取消关注成功", Backend.text(page, "取消关注"));
        waitFor(() -> Backend.text(page, "林老师") == null);
        assertEquals(0, Backend.api("get_user_follows", token, "{\"uid\":\"" + uid + "\"}", null)
                .getAsJsonObject("result").getAsJsonArray("item").size());
    }

    // J28
    @Test
    public void topicSearch() throws IOException {
        register();
        post(tag + "搜索", "a.png");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        // The search bar on 精选 opens the topic search.
        circleTab(home, 1, CircleSelectedFragment.class).getView().findViewById(R.id.rly_search).performClick();
        CircleSearchActivity search = Backend.next(home, CircleSearchActivity.class);
        // An empty search must toast and stay on the same screen, so the next Backend.next finds
        // the result screen started by the real search.
        tapToast("搜索内容不能为空", search.findViewById(R.id.tv_search));
        ((EditText) search.findViewById(R.id.rdt_search)).setText(tag);
        search.findViewById(R.id.tv_search).performClick();
        SearchCircleResultActivity result = Backend.next(search, SearchCircleResultActivity.class);
        // The result screen has no fragment, so its rows are searched from the window's decor
        // view.
        tapRow(result.getWindow().getDecorView(), tag + "搜索");
        assertEquals(tag + "搜索", ((TextView) Backend.next(result, CircleInfoActivity.class)
                .findViewById(R.id.tv_content)).getText().toString());
    }

    // J29
    @Test
    public void adRowInFeaturedList() throws IOException {
        register();
        // Five imaged topics make the 精选 list long enough to reach position 4, where the ad row is
        // expected.
        for (int i = 0; i < 5; i++) {
            post(tag + "广告" + i, "a.png");
        }
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        // 广告由课程首页读取并缓存
        waitFor(() -> App.getCacheManager().get("banner", AdvertisementsBean.class) != null);
        // This line runs only once the banner ads are in the cache, so the 精选 list can mix them in
        // on its first load.
        View page = circleTab(home, 1, CircleSelectedFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.view_recycler);
        waitFor(() -> Backend.text(page, tag + "广告0") != null);
        // 第 5 行是 "banner" 缓存里的第一条广告（课程 202）
        assertEquals(0, list.getAdapter().getItemViewType(4));
        // View type 0 at position 4 marks the ad row. Tapping it must open CourseDetailActivity
        // with the id extra 202.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("202", Backend.next(home, CourseDetailActivity.class).getIntent().getStringExtra("id"));
    }

    // ---- J30: posting ----

    static void album(String name) throws IOException {
        // Writes a file into the public Pictures directory whose content is its own name. The
        // picker lists it by that name, and uploaded bytes show which file was sent. The result of
        // mkdirs is ignored because the directory may already exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), name.getBytes());
    }

    /** Taps "+", chooses 照片 (1) or 视频 (0) and ticks the named files in the album picker. */
    static void pick(AddTopicActivity add, int choice, String... names) {
        // The "+" tile is the grid's last child, so the grid must be fully laid out (child count
        // equals item count) before it is tapped. The dialog item chooses photo or video. The
        // picker is built from the exact intent that AddTopicActivity started for a result.
        RecyclerView grid = add.findViewById(R.id.view_recycler);
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        AlbumDirectoryActivity picker = Robolectric.buildActivity(AlbumDirectoryActivity.class, request).setup().get();
        View root = picker.getWindow().getDecorView();
        // The picker's list is taken to be the third child of the first child of its content root.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0))
                .getChildAt(2);
        // Each name is matched against the adapter items and clicked at its position. A name not
        // present is skipped without failing.
        for (String n : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (n.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                }
            }
        }
        // The confirm button is tapped only while the picker is still open. Its label shows the
        // checked count out of nine; two ticks give 完成(2/9).
        if (!picker.isFinishing()) {
            Backend.text(root, "完成(" + list.getCheckedItemCount() + "/9)").performClick();
        }
        // The picker was built separately, so its result code and data are handed back by hand.
        // The grid is then waited on again until it shows the returned tiles.
        shadowOf(add).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
    }

    /**
     * Switches to 圈子 and taps img_add on the circle fragment's view, then returns the
     * AddTopicActivity started from home.
     */
    AddTopicActivity addTopic(HomeTabActivity home) {
        homeTab(home, 1);
        find(home.getSupportFragmentManager().getFragments(), CircleFragment.class).getView()
                .findViewById(R.id.img_add).performClick();
        return Backend.next(home, AddTopicActivity.class);
    }

    // J30 (M18: a second pick returns the whole selection; each file is sent once)
    @Test
    public void postTopicWithPhotos() throws IOException {
        // Files a and b are picked in two separate rounds, and the server must hold 2 images. If
        // the second result (a and b) were added to the first (a), the count would be 3.
        register();
        album(tag + "a.png");
        album(tag + "b.png");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        AddTopicActivity add = addTopic(home);
        pick(add, 1, tag + "a.png");
        pick(add, 1, tag + "b.png");
        ((EditText) add.findViewById(R.id.edt_content)).setText(tag + " 发帖");
        tapToast("发布成功", add.findViewById(R.id.btn_save));
        assertTrue(add.isFinishing());
        JsonObject topic = myTopics().get(0).getAsJsonObject();
        assertEquals(tag + " 发帖", topic.get("content").getAsString());
        assertEquals(2, topic.getAsJsonArray("imgs").size());
    }

    /** J30 rules: at most nine photos; a deleted tile is not sent; nothing to post is refused. */
    @Test
    public void ninePhotoLimitAndDelete() throws IOException {
        // Ten album files are named with the tag and 0 to 9. Saving with nothing picked is refused
        // first. Picking all ten leaves nine tiles and the limit toast, and deleting the first
        // tile leaves eight to send.
        register();
        String[] names = new String[10];
        for (int i = 0; i < 10; i++) {
            album(names[i] = tag + i + ".png");
        }
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        AddTopicActivity add = addTopic(home);
        tapToast("发布内容不能为空", add.findViewById(R.id.btn_save));
        pick(add, 1, names);
        toast("最多只能选择9张图片");
        RecyclerView grid = add.findViewById(R.id.view_recycler);
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitFor(() -> grid.getChildCount() == 9);
        tapToast("发布成功", add.findViewById(R.id.btn_save));
        JsonArray imgs = myTopics().get(0).getAsJsonObject().getAsJsonArray("imgs");
        assertEquals(8, imgs.size());
        // 8 different files of the nine picked (the tenth was refused)
        Set<String> sent = new HashSet<>();
        // Each uploaded url is fetched, and its body, which equals the file name written by album,
        // goes into a set. Eight distinct bodies with none equal to the tenth name show that no
        // tile was sent twice and the refused file was not sent.
        for (int i = 0; i < imgs.size(); i++) {
            String url = imgs.get(i).getAsJsonObject().get("url").getAsString();
            try (Response r = Backend.HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                sent.add(r.body().string());
            }
        }
        assertEquals(8, sent.size());
        assertFalse(sent.contains(names[9]));
    }

    /** J30 video branch: after a cancelled video pick, or with the video deleted, the text alone is posted. */
    @Test
    public void postTextWithoutVideo() throws IOException {
        // First round: the empty grid's only tile is tapped and choice 0 (video) is made. The
        // picker is answered with RESULT_CANCELED and no data, so the post must carry no video.
        // The second round really picks the video and deletes its tile before saving.
        register();
        album(tag + "v.mp4");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        AddTopicActivity add = addTopic(home);
        RecyclerView grid = add.findViewById(R.id.view_recycler);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(request, Activity.RESULT_CANCELED, null);
        ((EditText) add.findViewById(R.id.edt_content)).setText(tag + "取消");
        tapToast("发布成功", add.findViewById(R.id.btn_save));
        JsonObject topic = myTopics().get(0).getAsJsonObject();
        assertEquals(tag + "取消", topic.get("content").getAsString());
        assertEquals(0, topic.getAsJsonArray("videos").size());

        AddTopicActivity again = addTopic(home);
        pick(again, 0, tag + "v.mp4");
        RecyclerView grid2 = again.findViewById(R.id.view_recycler);
        grid2.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ((EditText) again.findViewById(R.id.edt_content)).setText(tag + "删除");
        tapToast("发布成功", again.findViewById(R.id.btn_save));
        topic = myTopics().get(0).getAsJsonObject();
        assertEquals(tag + "删除", topic.get("content").getAsString());
        assertEquals(0, topic.getAsJsonArray("videos").size());
        assertEquals(0, topic.getAsJsonArray("imgs").size());
    }

    /** J30: a denied permission is not asked again as soon as the screen comes back. */
    @Test
    public void permissionAskedOnce() throws IOException {
        // setup drives the screen through create, start and resume, and the permission request it
        // records is kept. After pause and resume the same request object must still be the last
        // one, which means no new request was made.
        register();
        Backend.login(phone, Backend.PASS);
        ActivityController<AddTopicActivity> c = Robolectric.buildActivity(AddTopicActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        assertNotNull(asked);
        // 拒绝：权限框关闭，页面回到前台
        c.pause().resume();
        assertSame(asked, shadowOf(c.get()).getLastRequestedPermission());
    }

    /** J30: a muted account is told so and nothing is posted. */
    @Test
    public void mutedUserCannotPost() throws IOException {
        // Logs in a seeded account directly, without register. Saving must toast 已被禁言 and leave
        // the screen open.
        HomeTabActivity home = Backend.login("13800000003", Backend.PASS);
        AddTopicActivity add = addTopic(home);
        ((EditText) add.findViewById(R.id.edt_content)).setText(tag);
        tapToast("已被禁言", add.findViewById(R.id.btn_save));
        assertFalse(add.isFinishing());
    }

    // ---- J31-J35: one topic ----

    // J31
    @Test
    public void topicWithImagesAndComments() throws IOException {
        // A topic with two images and one comment is created through the API before login. The
        // detail must list 2 images, and the count uses full-width parentheses, （1）.
        register();
        post(tag + "详情", "a.png", "b.png");
        String id = myTopics().get(0).getAsJsonObject().get("id").getAsString();
        Backend.api("add_topic_comment", token, "{\"tid\":\"" + id + "\",\"content\":\"" + tag + "评论\"}", null);
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        CircleInfoActivity info = openTopic(home, tag + "详情");
        RecyclerView imgs = info.findViewById(R.id.view_recycler);
        waitFor(() -> Backend.text(info.getWindow().getDecorView(), tag + "评论") != null);
        assertEquals(2, imgs.getAdapter().getItemCount());
        assertEquals("（1）", ((TextView) info.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    // J32
    @Test
    public void commentAndReply() throws IOException {
        // Text made only of spaces counts as empty. Tapping the posted comment row turns the box
        // into a reply, with a hint naming that comment's author.
        register();
        post(tag + "评论");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        CircleInfoActivity info = openTopic(home, tag + "评论");
        EditText edit = info.findViewById(R.id.edt_content);
        edit.setText("  ");
        tapToast("评论内容不能为空", info.findViewById(R.id.btn_to_add));
        edit.setText("很好");
        tapToast("评论成功", info.findViewById(R.id.btn_to_add));
        View root = info.getWindow().getDecorView();
        tapRow(root, "很好");
        // After a reply is sent, the box is cleared. The server stores the reply's text with the
        // hint in front, and it is item 1, after the first comment.
        assertEquals("回复用户" + phone.substring(7) + "：", edit.getHint().toString());
        edit.setText("谢谢");
        tapToast("评论成功", info.findViewById(R.id.btn_to_add));
        assertEquals("", edit.getText().toString());
        TextView count = info.findViewById(R.id.tv_comment_count);
        waitFor(() -> "（2）".equals(count.getText().toString()));
        String id = myTopics().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("回复用户" + phone.substring(7) + "：谢谢", Backend.api("get_topic_comment_list", token,
                "{\"id\":\"" + id + "\",\"item\":\"0\"}", null).getAsJsonObject("result").getAsJsonArray("item").get(1)
                .getAsJsonObject().get("content").getAsString());
    }

    // J33: the like toggles, and the 全部 row that opened the topic follows it
    @Test
    public void likeAndUnlike() throws IOException {
        // The like count goes from 0 to 1 and back, both on screen and on the server. The 全部 list
        // that opened the topic must follow the change without reopening. The check reads child 0
        // of swipe_target, so it relies on that topic being the first visible row.
        register();
        post(tag + "点赞");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        CircleInfoActivity info = openTopic(home, tag + "点赞");
        TextView like = info.findViewById(R.id.tv_dianzan);
        assertEquals("0", like.getText().toString());
        tapToast("点赞成功", like);
        assertEquals("1", like.getText().toString());
        assertEquals("1", myTopics().get(0).getAsJsonObject().get("likecount").getAsString());
        View page = find(((CircleFragment) find(home.getSupportFragmentManager().getFragments(),
                CircleFragment.class)).getChildFragmentManager().getFragments(), CircleAllFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        waitFor(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_zan)).getText().toString()));
        tapToast("取消赞成功", like);
        assertEquals("0", like.getText().toString());
        assertEquals("0", myTopics().get(0).getAsJsonObject().get("likecount").getAsString());
    }

    // J34: both billing stand-ins leave the order unpaid
    @Test
    public void tipAuthor() throws IOException {
        // rly_num2 picks a preset amount and shows a payment-way dialog, and item 1 must end in
        // 支付取消. The other-amount dialog refuses an empty value. With 8 entered, item 0 of the next
        // payment dialog must end in the WeChat-not-installed toast.
        register();
        post(tag + "赞赏");
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        CircleInfoActivity info = openTopic(home, tag + "赞赏");
        info.findViewById(R.id.tv_dashang).performClick();
        ZanShangActivity tip = Backend.next(info, ZanShangActivity.class);
        assertEquals("用户" + phone.substring(7), ((TextView) tip.findViewById(R.id.tv_name)).getText().toString());
        tip.findViewById(R.id.rly_num2).performClick();
        ShadowToast.reset();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        toast("支付取消");
        tip.findViewById(R.id.tv_other).performClick();
        AlertDialog other = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tapToast("打赏金额不能为空和零", other.getWindow().findViewById(R.id.tv_zanshang));
        ((EditText) other.getWindow().findViewById(R.id.edit_content)).setText("8");
        other.getWindow().findViewById(R.id.tv_zanshang).performClick();
        ShadowToast.reset();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        toast("未安装微信或微信版本过低");
    }

    // J35 (the video is posted through J30's video branch)
    @Test
    public void playTopicVideo() throws IOException {
        // Posts a video topic through the picker and reads the first video url the server stored.
        // It then opens the topic from 精选 and checks that the player was given exactly that url.
        register();
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        album(tag + "v.mp4");
        AddTopicActivity add = addTopic(home);
        pick(add, 0, tag + "v.mp4");
        ((EditText) add.findViewById(R.id.edt_content)).setText(tag + "视频");
        tapToast("发布成功", add.findViewById(R.id.btn_save));
        JsonObject video = myTopics().get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
        tapRow(circleTab(home, 1, CircleSelectedFragment.class).getView(), tag + "视频");
        CircleInfoActivity info = Backend.next(home, CircleInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.img_video).getVisibility());
        info.findViewById(R.id.img_video).performClick();
        PlayListActivity play = Backend.next(info, PlayListActivity.class);
        assertEquals(video.get("url").getAsString(),
                ((MyListGSYVideoPlayer) play.findViewById(R.id.detail_player)).getUrl());
    }

    // ---- J36: events ----

    // J36
    @Test
    public void eventsAndOpenOne() throws IOException {
        // The events tab lists seeded events. Tapping one opens WebViewActivity, whose title is
        // the event name and whose last loaded url ends with that event's page path.
        register();
        HomeTabActivity home = Backend.login(phone, Backend.PASS);
        homeTab(home, 2);
        View page = find(home.getSupportFragmentManager().getFragments(), EventFragment.class).getView();
        waitFor(() -> Backend.text(page, "冥想工作坊") != null);
        tapRow(page, "21天晨练打卡");
        WebViewActivity web = Backend.next(home, WebViewActivity.class);
        assertEquals("21天晨练打卡", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("/seed/e502.html"));
    }
}
