/*
 * Jobs J37-J50, J59, J60: the "个人" tab and other users' profiles, driven through the real
 * screens against the backend replacement. Jobs that change state run as a freshly registered
 * user, so the seeded accounts stay as they are.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.activity.AddCourseActivity;
import com.calbetra.yoga.activity.AddVideoActivity;
import com.calbetra.yoga.activity.AddViedeoActivity;
import com.calbetra.yoga.activity.ChangeAreaActivity;
import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.activity.HomeTabActivity;
import com.calbetra.yoga.activity.MyFansActivity;
import com.calbetra.yoga.activity.MyVideoActivity;
import com.calbetra.yoga.activity.PlayListActivity;
import com.calbetra.yoga.activity.ProportionSettingActivity;
import com.calbetra.yoga.activity.UserCollectListActivity;
import com.calbetra.yoga.activity.UserCourseActivity;
import com.calbetra.yoga.activity.UserFollowsActivity;
import com.calbetra.yoga.activity.UserInfoActivity;
import com.calbetra.yoga.activity.UserZiLiaoActivity;
import com.calbetra.yoga.activity.UsersTopicActivity;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.fragment.MyFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * JUnit runs this after every test, including one that fails partway, so Backend.settle is
     * reached whatever state the test left behind.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    // ---- jobs ----

    // J37
    @Test
    public void myProfileSummary() {
        // J37 reads only the seeded coach account and changes nothing, so it can log in as COACH
        // directly instead of registering a fresh user.
        View my = myTab(Backend.login(Backend.COACH, Backend.PASS), "林老师");
        assertEquals("北京市北京市朝阳区", text(my, R.id.tv_address));
        // The counts are parsed as integers, so text that is not a plain number fails the test
        // through a NumberFormatException as well as through the assertion.
        assertTrue(Integer.parseInt(text(my, R.id.tv_topic_count)) >= 1);
        assertTrue(Integer.parseInt(text(my, R.id.tv_fans_count)) >= 1);
    }

    // J38
    @Test
    public void editNameSexIntro() throws Exception {
        // fresh() returns {phone, token, last four digits, uid}; the phone in u[0] is what the
        // login screen takes.
        String[] u = fresh();
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        UserInfoActivity info = userInfo(home, u);
        ((EditText) info.findViewById(R.id.edt_name)).setText("小林");
        info.findViewById(R.id.tv_sex).performClick();
        // Index 1 of the sex picker is expected to be "女", which the next assertion confirms on
        // the screen.
        pick(1);
        assertEquals("女", text(info, R.id.tv_sex));
        ((EditText) info.findViewById(R.id.edt_intro)).setText("爱好瑜伽");
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(toasted("修改用户信息成功"));
        // A successful save is expected both to toast and to close the screen, so the edits are
        // checked again from a newly opened profile.
        assertTrue(info.isFinishing());
        // A new HomeTabActivity is built rather than reusing home, so its "个人" tab loads the
        // profile again and must show the saved name "小林".
        HomeTabActivity back = build(HomeTabActivity.class);
        View my = myTab(back, "小林");
        // 个人页把资料存进缓存是异步的，存好后资料页才读得到
        assertTrue(Backend.idleUntil(() -> "女".equals(cached().getSex())));
        my.findViewById(R.id.rly_user_info).performClick();
        // Backend.next is given the activity that made the start request, here back, and returns
        // the UserInfoActivity it started.
        UserInfoActivity again = Backend.next(back, UserInfoActivity.class);
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("爱好瑜伽", text(again, R.id.edt_intro));
    }

    // J39
    @Test
    public void pickProvinceCityDistrict() throws Exception {
        String[] u = fresh();
        UserInfoActivity info = userInfo(Backend.login(u[0], Backend.PASS), u);
        // 新用户还没有地址：放一段文字，看它是否带到选择页
        ((TextView) info.findViewById(R.id.tv_address)).setText("旧地址");
        info.findViewById(R.id.ly_change_area).performClick();
        ChangeAreaActivity area = Backend.next(info, ChangeAreaActivity.class);
        assertEquals("旧地址", text(area, R.id.tv_address));
        // Each level is chosen only after its row appears; the list is looked up again on every
        // pass because each tap replaces the shown level.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            RecyclerView list = area.findViewById(R.id.view_recycler);
            // The result of idleUntil is not asserted here; if the row never appears, row returns
            // null and the click below fails with a NullPointerException.
            Backend.idleUntil(() -> row(list, name) != null);
            row(list, name).performClick();
        }
        assertTrue(Backend.idleUntil(area::isFinishing));
        // The area screen is expected to finish with result code 4, which answer then hands to the
        // profile screen.
        assertEquals(4, shadowOf(area).getResultCode());
        answer(info, area);
        assertEquals("广东省深圳市南山区", text(info, R.id.tv_address));
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(toasted("修改用户信息成功"));
        // A freshly registered user is expected to be named "用户" followed by the last four digits
        // of the phone, which is why fresh() keeps those digits.
        View my = myTab(build(HomeTabActivity.class), "用户" + u[2]);
        assertTrue(Backend.idleUntil(() -> "广东省深圳市南山区".equals(text(my, R.id.tv_address))));
    }

    // J40
    @Test
    public void newAvatarPicked() throws Exception {
        String[] u = fresh();
        UserInfoActivity info = userInfo(Backend.login(u[0], Backend.PASS), u);
        info.findViewById(R.id.rly_head).performClick();
        // Item 1 of the avatar dialog is the gallery; item 0, used in newAvatarTaken, is the
        // camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // getNextStartedActivity takes the pick intent off the queue, so the next call, in
        // cropAndCheck, sees the crop request instead.
        Intent pickIntent = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        File photo = picture("head.png");
        shadowOf(info).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropAndCheck(info);
    }

    // J41
    @Test
    public void newBackground() throws Exception {
        String[] u = fresh();
        UserInfoActivity info = userInfo(Backend.login(u[0], Backend.PASS), u);
        File bg = picture("bg.png");
        // The background is not chosen through the system picker but through the album picker,
        // which is driven in-process.
        info.findViewById(R.id.rly_beijing).performClick();
        AlbumDirectoryActivity album = Backend.next(info, AlbumDirectoryActivity.class);
        // done is true: the image picker waits for its "完成(1/1)" button after the tap.
        choose(album, bg.getName(), true);
        answer(info, album);
        assertTrue(toasted("修改成功"));
        // The new background URL reaches the cache asynchronously, so the check is polled; a URL
        // still pointing at a seeded file fails it.
        assertTrue(Backend.idleUntil(() -> uploaded(cached().getBackgroundImg())));
    }

    // J42
    @Test
    public void myVideosAndPlayOne() {
        HomeTabActivity home = Backend.login(Backend.COACH, Backend.PASS);
        myTab(home, "林老师").findViewById(R.id.tv_my_video).performClick();
        MyVideoActivity videos = Backend.next(home, MyVideoActivity.class);
        assertEquals("我的视频", text(videos, R.id.tv_title));
        // waitRow scrolls the list until the row with this title is attached, so a video further
        // down is still found.
        View cell = waitRow(videos, R.id.swipe_target, "拜日式A");
        cell.findViewById(R.id.img_icon).performClick();
        PlayListActivity play = Backend.next(videos, PlayListActivity.class);
        GSYVideoPlayer player = play.findViewById(R.id.detail_player);
        // The player must be given the seeded file's URL and be in the playing state as soon as
        // the screen opens.
        assertTrue(player.getUrl().endsWith("/files/seed/v101.mp4"));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    // J43
    @Test
    public void uploadVideo() throws Exception {
        String[] u = fresh();
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        myTab(home, "用户" + u[2]).findViewById(R.id.tv_my_video).performClick();
        MyVideoActivity videos = Backend.next(home, MyVideoActivity.class);
        videos.findViewById(R.id.btn_add).performClick();
        AddVideoActivity add = Backend.next(videos, AddVideoActivity.class);
        // The save button must be shown on the upload screen before any field is filled.
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_save).getVisibility());
        ((EditText) add.findViewById(R.id.edt_name)).setText("我的拜日式");
        // 2048 bytes keeps the clip far under the 30 MB limit tested in videoUploadChecks.
        File clip = file(Environment.DIRECTORY_MOVIES, "clip.mp4", 2048);
        add.findViewById(R.id.rly_add).performClick();
        AlbumDirectoryActivity album = Backend.next(add, AlbumDirectoryActivity.class);
        // done is false: the video picker finishes on the tap itself, with no confirm button.
        choose(album, clip.getName(), false);
        answer(add, album);
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(toasted("视频上传成功"));
        assertTrue(add.isFinishing());
        // The list is built anew so it fetches from the backend; seeing the title there proves the
        // upload was stored, not only toasted.
        MyVideoActivity again = build(MyVideoActivity.class);
        assertNotNull(waitRow(again, R.id.swipe_target, "我的拜日式"));
    }

    // J44
    @Test
    public void deleteVideo() throws Exception {
        String[] u = fresh();
        // The video is uploaded through the API before login, so it is already in the list when
        // the screen first loads it.
        upload(u[1], "待删视频");
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        myTab(home, "用户" + u[2]).findViewById(R.id.tv_my_video).performClick();
        MyVideoActivity videos = Backend.next(home, MyVideoActivity.class);
        View cell = waitRow(videos, R.id.swipe_target, "待删视频");
        // This button switches the list into delete mode; only then is each row's rly_delect
        // shown, which the next line waits for.
        videos.findViewById(R.id.btn_delect).performClick();
        Backend.idleUntil(() -> cell.findViewById(R.id.rly_delect).getVisibility() == View.VISIBLE);
        cell.findViewById(R.id.rly_delect).performClick();
        View content = videos.findViewById(android.R.id.content);
        // The confirm prompt is searched under the activity's own content view, so it is expected
        // to be drawn inside the screen and not in a separate dialog window.
        assertNotNull(Backend.text(content, "你确认要删除视频“待删视频”吗？"));
        // Declining first and then tapping delete again checks that "再想想" deletes nothing and that
        // the prompt can be opened a second time.
        Backend.text(content, "再想想").performClick();
        cell.findViewById(R.id.rly_delect).performClick();
        Backend.text(content, "确认删除").performClick();
        assertTrue(toasted("视频删除成功"));
        RecyclerView list = videos.findViewById(R.id.swipe_target);
        // The fresh user owned only this one video, so an empty adapter means the deleted row was
        // removed from the list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // J45
    @Test
    public void myCoursesAndReviewState() {
        HomeTabActivity home = Backend.login(Backend.COACH, Backend.PASS);
        myTab(home, "林老师").findViewById(R.id.tv_user_course).performClick();
        UserCourseActivity courses = Backend.next(home, UserCourseActivity.class);
        View row = waitRow(courses, R.id.swipe_target, "零基础哈他瑜伽");
        // The seeded course 201 is expected to carry the approved status "已通过".
        assertEquals("已通过", text(row, R.id.tv_status));
        row.performClick();
        // The course id travels as a String extra named "id", so it is compared with "201" and not
        // with an int.
        assertEquals("201", Backend.next(courses, CourseDetailActivity.class).getIntent().getStringExtra("id"));
    }

    // J46
    @Test
    public void createCourse() throws Exception {
        String[] u = fresh();
        // A course needs at least one video, and fillCourse picks the first one in the picker, so
        // one is uploaded beforehand.
        upload(u[1], "课程视频");
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        myTab(home, "用户" + u[2]).findViewById(R.id.tv_user_course).performClick();
        UserCourseActivity courses = Backend.next(home, UserCourseActivity.class);
        courses.findViewById(R.id.btn_add).performClick();
        AddCourseActivity add = Backend.next(courses, AddCourseActivity.class);
        fillCourse(add, "流瑜伽进阶");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(toasted("上传成功"));
        assertTrue(add.isFinishing());
        UserCourseActivity again = build(UserCourseActivity.class);
        View row = waitRow(again, R.id.swipe_target, "流瑜伽进阶");
        // A course just created has not been reviewed, so its status is expected to read "未审核".
        assertEquals("未审核", text(row, R.id.tv_status));
        // The price entered as "19.9" is shown with a leading "￥"; the single chosen video gives
        // "共1节".
        assertEquals("￥19.9", text(row, R.id.tv_pic));
        assertEquals("共1节", text(row, R.id.tv_items));
    }

    // J47
    @Test
    public void myFansAndFollowBack() throws Exception {
        String[] me = fresh(), fan = fresh();
        // The fan follows me through the API, with the fan's token and my uid from index 3.
        call("add_follow", fan[1], "{\"uid\":\"" + me[3] + "\"}");
        HomeTabActivity home = Backend.login(me[0], Backend.PASS);
        View my = myTab(home, "用户" + me[2]);
        // Only this one fan exists, so the count must be exactly "1".
        assertEquals("1", text(my, R.id.tv_fans_count));
        my.findViewById(R.id.ly_fans).performClick();
        MyFansActivity fans = Backend.next(home, MyFansActivity.class);
        View row = waitRow(fans, R.id.view_recycler, "用户" + fan[2]);
        assertEquals("+关注", text(row, R.id.tv_isfollow));
        row.findViewById(R.id.tv_isfollow).performClick();
        assertTrue(toasted("添加关注成功"));
        RecyclerView list = fans.findViewById(R.id.view_recycler);
        // The row is looked up again by name on each poll because the list may redraw it into a
        // different view after the reply.
        assertTrue(Backend.idleUntil(() -> "已关注".equals(text(row(list, "用户" + fan[2]), R.id.tv_isfollow))));
    }

    // J48
    @Test
    public void myFollowsAndUnfollow() throws Exception {
        String[] u = fresh();
        // uid 1 is the seeded account shown as "林老师", which the list is expected to contain below.
        call("add_follow", u[1], "{\"uid\":\"1\"}");
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        View my = myTab(home, "用户" + u[2]);
        assertEquals("1", text(my, R.id.tv_follow_count));
        my.findViewById(R.id.ly_follows).performClick();
        UserFollowsActivity follows = Backend.next(home, UserFollowsActivity.class);
        assertEquals("我的关注", text(follows, R.id.tv_title));
        View row = waitRow(follows, R.id.view_recycler, "林老师");
        row.findViewById(R.id.tv_isfollow).performClick();
        assertTrue(toasted("取消关注成功"));
        RecyclerView list = follows.findViewById(R.id.view_recycler);
        // The row leaving the list is the screen's side; follows(u) then confirms on the backend
        // that no follow remains.
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(0, follows(u));
    }

    // J49
    @Test
    public void myTopics() {
        HomeTabActivity home = Backend.login(Backend.COACH, Backend.PASS);
        myTab(home, "林老师").findViewById(R.id.ly_tiezi).performClick();
        UsersTopicActivity topics = Backend.next(home, UsersTopicActivity.class);
        assertEquals("我的帖子", text(topics, R.id.tv_title));
        assertNotNull(waitRow(topics, R.id.swipe_target, "今天的晨练，坚持第30天"));
    }

    // J50
    @Test
    public void myCollectedCourses() throws Exception {
        String[] u = fresh();
        // The favourite is added through the API with the fresh user's token, so the list has
        // exactly course 203 when it opens.
        call("add_collect", u[1], "{\"courseid\":\"203\"}");
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        myTab(home, "用户" + u[2]).findViewById(R.id.tv_collect_list).performClick();
        UserCollectListActivity collects = Backend.next(home, UserCollectListActivity.class);
        View row = waitRow(collects, R.id.swipe_target, "睡前阴瑜伽");
        // In the favourites list the review status is hidden, unlike the own-course list of J45
        // where it is shown.
        assertEquals(View.GONE, row.findViewById(R.id.tv_status).getVisibility());
        row.performClick();
        assertEquals("203", Backend.next(collects, CourseDetailActivity.class).getIntent().getStringExtra("id"));
    }

    // J59
    @Test
    public void otherUserProfileWithTabs() {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        // The profile screen is opened through its static jumpTo with the seeded uid "1" and
        // display name.
        UserZiLiaoActivity.jumpTo(home, "1", "林老师");
        UserZiLiaoActivity profile = Backend.next(home, UserZiLiaoActivity.class);
        // The name comes from an asynchronous load, so it is polled before the rest is read.
        assertTrue(Backend.idleUntil(() -> "林老师".equals(text(profile, R.id.tv_name))));
        assertEquals("十年瑜伽教学经验", text(profile, R.id.tv_intro));
        // The seeded coach is expected to show the img_mingshi badge.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_mingshi).getVisibility());
        ViewPager pager = profile.findViewById(R.id.viewpager);
        // waitRow is given the ViewPager as root so it finds the course list inside the first
        // page.
        assertNotNull(waitRow(pager, R.id.swipe_target, "零基础哈他瑜伽"));
        // Tapping the second radio button must move the pager to index 1, the posts page.
        profile.findViewById(R.id.radio2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Backend.idleUntil(() -> Backend.text(pager, "今天的晨练，坚持第30天") != null));
        // get(1) assumes the fragment manager lists the pages in pager order, so the second one is
        // the posts fragment; it is expected to carry columnId 1.
        Fragment topics = profile.getSupportFragmentManager().getFragments().get(1);
        assertEquals(1, topics.getArguments().getInt("columnId"));
    }

    // J60
    @Test
    public void followAndUnfollowFromProfile() throws Exception {
        String[] u = fresh();
        HomeTabActivity home = Backend.login(u[0], Backend.PASS);
        UserZiLiaoActivity.jumpTo(home, "1", "林老师");
        UserZiLiaoActivity profile = Backend.next(home, UserZiLiaoActivity.class);
        // A fresh user follows nobody, so once the profile has loaded the button must read "+关注".
        assertTrue(Backend.idleUntil(() -> "+关注".equals(text(profile, R.id.im_arrow))));
        profile.findViewById(R.id.im_arrow).performClick();
        assertTrue(toasted("添加关注成功"));
        // The button text is checked straight after the toast, with no polling, so it is expected
        // to have changed by the time the toast shows.
        assertEquals("已关注", text(profile, R.id.im_arrow));
        assertEquals(1, follows(u));
        profile.findViewById(R.id.im_arrow).performClick();
        assertTrue(toasted("取消关注成功"));
        assertEquals("+关注", text(profile, R.id.im_arrow));
        assertEquals(0, follows(u));
    }

    // ---- rules and branches ----

    /** J40 taken with the camera: the photo is written where the app asked, then cropped. */
    @Test
    public void newAvatarTaken() throws Exception {
        // Registers Media under the media store's authority so that the app's calls to the media
        // store reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        String[] u = fresh();
        UserInfoActivity info = userInfo(Backend.login(u[0], Backend.PASS), u);
        info.findViewById(R.id.rly_head).performClick();
        // Item 0 of the avatar dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app supplies the output location through EXTRA_OUTPUT; the test writes an 8x8 PNG at
        // that path before answering.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream os = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The camera's answer carries no data, because the picture was written to the EXTRA_OUTPUT
        // path and not into the result.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
        cropAndCheck(info);
    }

    /** J40 from the gallery: the cropped picture is uploaded, the picked photo stays as it was. */
    @Test
    public void galleryPhotoKeptAfterCrop() throws Exception {
        String[] u = fresh();
        UserInfoActivity info = userInfo(Backend.login(u[0], Backend.PASS), u);
        File photo = picture("keep.png");
        // The bytes are read before the pick so the last line can show that cropping and uploading
        // left the gallery file untouched.
        byte[] before = Files.readAllBytes(photo.toPath());
        info.findViewById(R.id.rly_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pickIntent = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropAndCheck(info);
        assertArrayEquals(before, Files.readAllBytes(photo.toPath()));
    }

    /** J39: an entry tapped twice before the next level arrives still leads to city, then district. */
    @Test
    public void areaTappedTwiceWhileLoading() {
        // Login is needed for the backend session; the returned home screen is not used, since the
        // area screen is built directly.
        Backend.login(Backend.STUDENT, Backend.PASS);
        // An empty "address" extra starts the screen with no prior address.
        ChangeAreaActivity area = Robolectric.buildActivity(ChangeAreaActivity.class,
                new Intent().putExtra("address", "")).setup().get();
        RecyclerView list = area.findViewById(R.id.view_recycler);
        assertTrue(Backend.idleUntil(() -> row(list, "广东省") != null));
        // The two taps come before the city level has arrived, so two requests for the same level
        // are in flight at once.
        row(list, "广东省").performClick();
        row(list, "广东省").performClick();
        assertTrue(Backend.idleUntil(() -> row(list, "深圳市") != null));
        // 等第二次的回复也到
        int[] n = {0};
        // The condition stays false until its 26th evaluation (++n[0] reaches 26), giving the
        // second reply about 26 rounds to arrive; the return value is ignored.
        Backend.idleUntil(() -> ++n[0] > 25);
        row(list, "深圳市").performClick();
        assertTrue(Backend.idleUntil(() -> row(list, "南山区") != null));
        row(list, "南山区").performClick();
        // Tapping the district must close the screen at once, with no polling.
        assertTrue(area.isFinishing());
        // The result carries both the district's id and the three names joined without separators.
        assertEquals("440305", shadowOf(area).getResultIntent().getStringExtra("areaid"));
        assertEquals("广东省深圳市南山区", shadowOf(area).getResultIntent().getStringExtra("areaStr"));
    }

    /** J43: the name, the file and the 30 MB limit are checked in that order before any upload. */
    @Test
    public void videoUploadChecks() throws Exception {
        String[] u = fresh();
        Backend.login(u[0], Backend.PASS);
        // The upload screen is built directly, so no album has yet been answered and no file is
        // chosen.
        AddVideoActivity add = build(AddVideoActivity.class);
        View save = add.findViewById(R.id.btn_save);
        // With nothing filled in, the first check reached is the name.
        save.performClick();
        assertEquals("视频名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("大视频");
        save.performClick();
        assertEquals("请选择所要上传的视频", ShadowToast.getTextOfLatestToast());
        // 31 × 1024 × 1024 = 32,505,856 bytes, just over the limit, so only the size check can
        // refuse it.
        File big = file(Environment.DIRECTORY_MOVIES, "big.mp4", 31L * 1024 * 1024);
        add.findViewById(R.id.rly_add).performClick();
        AlbumDirectoryActivity album = Backend.next(add, AlbumDirectoryActivity.class);
        choose(album, big.getName(), false);
        answer(add, album);
        save.performClick();
        assertEquals("视频大于30MB，请使用网页上传！", ShadowToast.getTextOfLatestToast());
        // A refused upload must leave the screen open with the entered data.
        assertFalse(add.isFinishing());
    }

    /** J46: save names the first missing field, in the order image, title, price, desc, videos. */
    @Test
    public void courseChecksInOrder() throws Exception {
        String[] u = fresh();
        upload(u[1], "唯一视频");
        Backend.login(u[0], Backend.PASS);
        AddCourseActivity add = build(AddCourseActivity.class);
        View save = add.findViewById(R.id.btn_save);
        save.performClick();
        // With every field empty the image is reported first.
        assertEquals("课程图片不能为空", ShadowToast.getTextOfLatestToast());
        fillCourse(add, "标题");
        RecyclerView chosen = add.findViewById(R.id.view_recycler);
        // The single chosen video is removed, so only the video field is missing at the first step
        // of the loop.
        Backend.idleUntil(() -> chosen.getChildCount() == 1);
        chosen.getChildAt(0).findViewById(R.id.img_delect).performClick();
        // The steps clear fields in the reverse of the check order; each save then names the field
        // just cleared, since it is now the earliest missing one. An empty name clears nothing.
        String[][] steps = {{"", "视频不能为空"}, {"edt_desc", "简介不能为空"}, {"tv_price", "价格不能为空"},
                {"edt_title", "标题不能为空"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                ((EditText) add.findViewById(add.getResources().getIdentifier(step[0], "id", add.getPackageName()))).setText("");
            }
            // Each save is expected to stop at its check, so the screen stays open for the next
            // step.
            save.performClick();
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // 价格：开头的点补成 0.，小数点后只能有一位
        EditText price = add.findViewById(R.id.tv_price);
        // Characters are appended one at a time so the price field's input handling runs for each;
        // the field is empty here because step three cleared it, so "." becomes "0.", "5" gives
        // "0.5" and the second "5" is refused.
        for (String c : new String[]{".", "5", "5"}) {
            price.getText().append(c);
        }
        assertEquals("0.5", price.getText().toString());
    }

    /** J46: a video picked, then a refresh brings a newer one first; only the picked one is ticked. */
    @Test
    public void videoPickAfterRefresh() throws Exception {
        String[] u = fresh();
        upload(u[1], "先传的");
        Backend.login(u[0], Backend.PASS);
        // This is the course-form video picker, opened directly so its selection state can be
        // watched across a refresh.
        AddViedeoActivity pick = build(AddViedeoActivity.class);
        waitRow(pick, R.id.swipe_target, "先传的").findViewById(R.id.img_icon).performClick();
        // The second video is uploaded after the first was ticked, so only a refresh can show it.
        upload(u[1], "后传的");
        // 下拉刷新
        ((SwipeToLoadLayout) pick.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        RecyclerView grid = pick.findViewById(R.id.swipe_target);
        // Two rows mean the refresh has brought in the new video.
        assertTrue(Backend.idleUntil(() -> grid.getChildCount() == 2));
        // The newer video is expected at the top, so a tick held by position would land on it; the
        // assertions require the tick to stay with the video that was picked.
        assertFalse(((CheckBox) waitRow(pick, R.id.swipe_target, "后传的").findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) waitRow(pick, R.id.swipe_target, "先传的").findViewById(R.id.checkbox)).isChecked());
    }

    /** J46: a muted user's course is refused with status 201. */
    @Test
    public void mutedUserCannotCreateCourse() throws Exception {
        // Account "13800000003" is a seeded muted account; its token is fetched through the API,
        // and call fails the test unless the status is "100".
        JsonObject muted = call("request_token", "", "{\"username\":\"13800000003\",\"password\":\"123456\"}");
        // The muted user needs a video of their own, or fillCourse could not pick one.
        upload(muted.getAsJsonObject("result").get("token").getAsString(), "禁言者视频");
        Backend.login("13800000003", Backend.PASS);
        AddCourseActivity add = build(AddCourseActivity.class);
        fillCourse(add, "不会上架");
        add.findViewById(R.id.btn_save).performClick();
        // A status-201 refusal is expected to show "已被禁言" and keep the form open.
        assertTrue(toasted("已被禁言"));
        assertFalse(add.isFinishing());
    }

    /** J47: on the fans list the button follows back, then, read as followed, unfollows. */
    @Test
    public void fanButtonToggles() throws Exception {
        String[] me = fresh(), fan = fresh();
        // Two follows make the relation mutual, so the fan's row starts as followed.
        call("add_follow", fan[1], "{\"uid\":\"" + me[3] + "\"}");
        call("add_follow", me[1], "{\"uid\":\"" + fan[3] + "\"}");
        Backend.login(me[0], Backend.PASS);
        MyFansActivity fans = build(MyFansActivity.class);
        View row = waitRow(fans, R.id.view_recycler, "用户" + fan[2]);
        assertEquals("已关注", text(row, R.id.tv_isfollow));
        // On a followed fan the same button unfollows.
        row.findViewById(R.id.tv_isfollow).performClick();
        assertTrue(toasted("取消关注成功"));
        RecyclerView list = fans.findViewById(R.id.view_recycler);
        assertTrue(Backend.idleUntil(() -> "+关注".equals(text(row(list, "用户" + fan[2]), R.id.tv_isfollow))));
        assertEquals(0, follows(me));
    }

    /** J48: two rows unfollowed before the first answer comes back both leave the list. */
    @Test
    public void unfollowTwoRowsAtOnce() throws Exception {
        String[] u = fresh();
        // Two follows, uids 1 and 2, give the list the two rows "林老师" and "小雨" waited for below.
        call("add_follow", u[1], "{\"uid\":\"1\"}");
        call("add_follow", u[1], "{\"uid\":\"2\"}");
        Backend.login(u[0], Backend.PASS);
        UserFollowsActivity follows = build(UserFollowsActivity.class);
        waitRow(follows, R.id.view_recycler, "林老师");
        waitRow(follows, R.id.view_recycler, "小雨");
        RecyclerView list = follows.findViewById(R.id.view_recycler);
        // Both taps are made back to back on attached children 0 and 1, with no waiting, so the
        // second request goes out before the first reply.
        list.getChildAt(0).findViewById(R.id.tv_isfollow).performClick();
        list.getChildAt(1).findViewById(R.id.tv_isfollow).performClick();
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(0, follows(u));
    }

    /** J50: a refresh that finds no favourites left empties the list. */
    @Test
    public void collectsRefreshedToEmpty() throws Exception {
        String[] u = fresh();
        call("add_collect", u[1], "{\"courseid\":\"203\"}");
        Backend.login(u[0], Backend.PASS);
        UserCollectListActivity collects = build(UserCollectListActivity.class);
        waitRow(collects, R.id.swipe_target, "睡前阴瑜伽");
        // The favourite is removed through the API while the screen still shows it, so only the
        // refresh can learn of the change.
        call("cancel_collect", u[1], "{\"courseid\":\"203\"}");
        // Clearing earlier toasts means only a toast shown by this refresh can satisfy the check.
        ShadowToast.reset();
        ((SwipeToLoadLayout) collects.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        assertTrue(toasted("暂无数据！"));
        RecyclerView list = collects.findViewById(R.id.swipe_target);
        // The list must be emptied, not left holding the stale row.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** J59: course and post pages handed to the profile screen itself are taken in. */
    @Test
    public void profileTakesCourseAndPostPages() throws Exception {
        HomeTabActivity home = Backend.login(Backend.STUDENT, Backend.PASS);
        UserZiLiaoActivity.jumpTo(home, "1", "林老师");
        UserZiLiaoActivity profile = Backend.next(home, UserZiLiaoActivity.class);
        Gson gson = new Gson();
        // The screen's success callbacks are fed directly with pages fetched through the API and
        // parsed by Gson, without going through its own requests.
        profile.successCourseBean(gson.fromJson(call("get_user_course_list", "",
                "{\"item\":\"0\",\"uid\":\"1\"}").get("result"), CourseBean.class));
        profile.successUsersTopicBean(gson.fromJson(call("get_user_topic_list", "",
                "{\"type\":\"1\",\"uid\":\"1\",\"item\":\"0\"}").get("result"), UsersTopicBean.class));
        // The only check is that the screen has not begun finishing after taking both pages.
        assertFalse(profile.isFinishing());
    }

    // ---- helpers ----

    /**
     * The device's media store, which Robolectric lacks: a camera intent with a file:// output
     * has that file scanned, and the scan hands the same address back.
     */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells Android the provider loaded; the remaining members do nothing
            // and return null or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** Calls the backend directly to prepare state; returns the reply, which must be OK. */
    private static JsonObject call(String api, String token, String main, File... file) throws Exception {
        // A multipart body is built only when a file is passed; only the first file is used,
        // always sent as video/mp4 under the part name "data".
        MultipartBody.Builder files = file.length == 0 ? null : new MultipartBody.Builder()
                .addFormDataPart("data", file[0].getName(), RequestBody.create(MediaType.parse("video/mp4"), file[0]));
        JsonObject reply = Backend.api(api, token, main, files);
        // Any status other than "100" fails the test, with the whole reply as the message so the
        // cause shows in the failure.
        assertEquals(reply.toString(), "100", reply.get("status").getAsString());
        return reply;
    }

    /** Registers a new account: {phone, token, last four digits, uid}. */
    private static String[] fresh() throws Exception {
        // register's array has the phone at 0, the token at 1 and the uid at 2; substring(7) keeps
        // characters 7 to the end, which is the last four digits of an 11-digit phone.
        String[] u = Backend.register();
        return new String[]{u[0], u[1], u[0].substring(7), u[2]};
    }

    private static void upload(String token, String name) throws Exception {
        // Every upload reuses the same 1024-byte up.mp4, rewritten each time.
        call("upload_video", token, "{\"name\":\"" + name + "\"}", file(Environment.DIRECTORY_MOVIES, "up.mp4", 1024));
    }

    private static int follows(String[] u) throws Exception {
        // The count is the size of result.item in the follows reply for the user's own uid.
        return call("get_user_follows", u[1], "{\"uid\":\"" + u[3] + "\"}")
                .getAsJsonObject("result").getAsJsonArray("item").size();
    }

    private static File file(String dir, String name, long size) throws Exception {
        // Files go in the public external folder of the given kind, whose parent is created first.
        File f = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        f.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            // setLength sets the file to exactly size bytes, truncating or extending whatever was
            // there before.
            raf.setLength(size);
        }
        return f;
    }

    private static File picture(String name) throws Exception {
        // The file is first created empty and then overwritten with a PNG, so its final size is
        // that of the encoded image.
        File f = file(Environment.DIRECTORY_PICTURES, name, 0);
        try (FileOutputStream os = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    private static <T extends Activity> T build(Class<T> type) {
        // setup() runs the activity through creation, start and resume until it is visible, so its
        // views can be searched at once.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the "个人" tab and waits until it shows the given name. */
    private static View myTab(HomeTabActivity home, String name) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // A one-element array lets the lambda hand out the view it found.
        View[] view = new View[1];
        assertTrue(Backend.idleUntil(() -> {
            // All fragments are scanned on every pass because the "个人" page may not exist yet
            // right after the tab switch.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            // Waiting for the name matters: it proves the profile has loaded and belongs to the
            // expected account.
            return view[0] != null && name.equals(text(view[0], R.id.tv_name));
        }));
        return view[0];
    }

    private static UserInfoActivity userInfo(HomeTabActivity home, String[] u) {
        // The fresh user's default name identifies the right tab before its user-info row is
        // tapped.
        myTab(home, "用户" + u[2]).findViewById(R.id.rly_user_info).performClick();
        return Backend.next(home, UserInfoActivity.class);
    }

    /** The system crop answers with a bitmap; the app uploads it and stores the new URL. */
    private static void cropAndCheck(UserInfoActivity info) {
        // The pick or camera intent was already taken off the queue, so the next started activity
        // is the crop request.
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The toast is required, and the uploaded photo URL must then reach the cached profile.
        assertTrue(toasted("修改成功"));
        assertTrue(Backend.idleUntil(() -> uploaded(cached().getPhoto())));
    }

    /** Fills every field of the course form through its pickers, with the user's first video. */
    private static void fillCourse(AddCourseActivity add, String title) throws Exception {
        // The banner goes through the album picker the same way the background does in J41.
        File banner = picture("banner.png");
        add.findViewById(R.id.img_banner).performClick();
        AlbumDirectoryActivity album = Backend.next(add, AlbumDirectoryActivity.class);
        choose(album, banner.getName(), true);
        answer(add, album);
        ((EditText) add.findViewById(R.id.edt_title)).setText(title);
        // 分类在界面打开时才去取，取到之前选择框是空的
        assertTrue(Backend.idleUntil(() -> {
            // The categories arrive asynchronously, so each round reopens the picker and tries row
            // 1; pick closes a dialog that is still too short, so retries do not stack open
            // dialogs.
            add.findViewById(R.id.tv_category).performClick();
            return pick(1);
        }));
        // Row 1 of the category list is expected to be "流瑜伽".
        assertEquals("流瑜伽", text(add, R.id.tv_category));
        ((EditText) add.findViewById(R.id.tv_price)).setText("19.9");
        // The revenue share is set on its own screen; "20" entered there must come back as "20%".
        add.findViewById(R.id.tv_proportion).performClick();
        ProportionSettingActivity proportion = Backend.next(add, ProportionSettingActivity.class);
        ((EditText) proportion.findViewById(R.id.edt_proportion)).setText("20");
        proportion.findViewById(R.id.btn_save).performClick();
        answer(add, proportion);
        assertEquals("20%", text(add, R.id.tv_proportion));
        ((EditText) add.findViewById(R.id.edt_desc)).setText("简介");
        add.findViewById(R.id.tv_add_viedo).performClick();
        AddViedeoActivity pickVideos = Backend.next(add, AddViedeoActivity.class);
        RecyclerView grid = pickVideos.findViewById(R.id.swipe_target);
        // The picker lists the user's videos asynchronously, so the first row is tapped only once
        // one exists.
        assertTrue(Backend.idleUntil(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).findViewById(R.id.img_icon).performClick();
        // Saving the picker returns the ticked video to the course form through answer.
        pickVideos.findViewById(R.id.btn_save).performClick();
        answer(add, pickVideos);
    }

    /** Ticks the named file in the album picker; single-select pickers answer at once. */
    private static void choose(AlbumDirectoryActivity album, String name, boolean done) {
        // The file list is found by type, as the first ListView in the window's view tree.
        ListView list = first(album.getWindow().getDecorView(), ListView.class);
        int i = 0;
        // The adapter items are expected to be file names; a name that is not there runs past the
        // end and fails with an out-of-range error.
        while (!name.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        // A null view is passed because the item click listener is reached through the position
        // alone.
        list.performItemClick(null, i, i);
        if (done) {
            Backend.text(album.getWindow().getDecorView(), "完成(1/1)").performClick();
        }
        // Whether single or confirmed, the picker must be finishing once the choice is made.
        assertTrue(album.isFinishing());
    }

    /** Picks the given row of the open OptionsPickerView and confirms; closes it if it is shorter. */
    private static boolean pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = first(dialog.getWindow().getDecorView(), ListView.class);
        // Example: asking for index 1 while the list holds one row gives count 1 <= 1, so the
        // dialog is dismissed and false returned.
        if (list.getAdapter().getCount() <= index) {
            dialog.dismiss();
            return false;
        }
        list.performItemClick(null, index, index);
        // The choice only takes effect once the dialog's "确定" button is tapped.
        Backend.text(dialog.getWindow().getDecorView(), "确定").performClick();
        return true;
    }

    /** Hands the finished activity's result back to the one that started it, as the system does. */
    private static void answer(Activity caller, Activity callee) {
        // The callee must already be finishing, so its result code and data are final.
        assertTrue(callee.isFinishing());
        // The callee's own intent is passed as the request being answered, together with the code
        // and data it set.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
    }

    private static UserInfoBean cached() {
        // Reads the profile the app keeps under the "userInfo" key of its cache manager.
        return App.getCacheManager().get("userInfo", UserInfoBean.class);
    }

    /** A file the backend keeps from an upload (the seeded ones live under /files/seed/). */
    private static boolean uploaded(String url) {
        // True only for a URL under the backend's files path that is not a seeded file, so an
        // unchanged seeded picture fails the check.
        return url.startsWith("https://api.backend.example:9999/files/") && !url.contains("/seed/");
    }

    private static boolean toasted(String text) {
        // Earlier toasts count as well, which is why collectsRefreshedToEmpty resets them first.
        return Backend.idleUntil(() -> ShadowToast.showedToast(text));
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A null root gives null instead of an exception, so polling lambdas can call this before
        // a view exists.
        if (root == null) {
            return null;
        }
        TextView tv = root.findViewById(id);
        // Null also covers an id that is absent under root.
        return tv == null ? null : tv.getText().toString();
    }

    /** Waits for a list row that shows the text, and returns that row. */
    private static View waitRow(Activity a, int listId, String text) {
        return waitRow(a.getWindow().getDecorView(), listId, text);
    }

    private static View waitRow(View root, int listId, String text) {
        View[] row = new View[1];
        // next remembers the scroll position between polling rounds.
        int[] next = {0};
        Backend.idleUntil(() -> {
            RecyclerView list = root.findViewById(listId);
            // The row found is kept in row[0] as part of the test; a missing list yields false so
            // the wait goes on.
            if (list == null || (row[0] = row(list, text)) != null) {
                return row[0] != null;
            }
            // 行不在屏上时一行行往下翻
            int count = list.getAdapter().getItemCount();
            // The guard avoids a modulo by zero; with 5 items the scroll targets go 0, 1, 2, 3, 4,
            // 0 and so on.
            if (count > 0) {
                list.scrollToPosition(next[0]++ % count);
            }
            return false;
        });
        // The text is the failure message, so a missing row names what was sought.
        assertNotNull(text, row[0]);
        return row[0];
    }

    private static View row(RecyclerView list, String text) {
        // Only children currently attached are searched, which is why waitRow scrolls to bring
        // other rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // The search is depth-first in child order, and root itself counts if it matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
