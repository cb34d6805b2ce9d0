/*
 * Shows another user's profile. jumpTo passes a uid and title, and onCreate builds two pager pages
 * (courses and posts) kept in step with a two-button radio group, then asks the presenter for the
 * user's info. The presenter's callbacks fill the header, set the follow label and show or hide
 * the level badge. The follow label's own text acts as the follow state: a tap calls addFollow or
 * cancelFollow depending on whether it reads "已关注", and successAdd and successCancel rewrite it
 * once the presenter reports back.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.controller.EaseUI;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserCourseListAdapter;
import com.calbetra.yoga.adapter.UsersTopicAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.fragment.UserZiLiaoKeChengFragment;
import com.calbetra.yoga.fragment.UserZiLiaoTieZiFragment;
import com.calbetra.yoga.presenter.UserZiLiaoPresenter;
import com.calbetra.yoga.view.UserZiLiaoView;
import com.calbetra.yoga.widget.CircleImage;

import java.util.ArrayList;
import java.util.List;

public class UserZiLiaoActivity extends PresenterActivity<UserZiLiaoPresenter> implements UserZiLiaoView {

    /**
     * Both are read from the intent extras in onCreate; uid keys every presenter call, each page's
     * bundle and the chat jump.
     */
    private String uid, title;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_find)
    ImageView mBtnFind;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio1)
    RadioButton mRadio1;
    @BindView(R.id.radio2)
    RadioButton mRadio2;
    @BindView(R.id.im_head)
    CircleImage mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tv_intro)
    TextView mTvInTro;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @BindView(R.id.im_arrow)
    TextView mArrow;

    private MyPagerAdapter adapter;
    private int spacingInPixels = 0;
    private String item = "0";
    private String item2 = "0";
    private UserCourseListAdapter mAdapter;
    private UsersTopicAdapter mAdapter2;
    private List<CourseBean.Items> mDataList = new ArrayList<>();
    private List<Items> mItemsList = new ArrayList<>();
    private Boolean isMore = false;
    @BindView(R.id.img_top)
    ImageView mImgTop;
    @BindView(R.id.img_mingshi)
    ImageView mImgMingShi;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 becomes the course fragment and index 1 the post fragment, and each index is also
     * handed to its fragment as the int "columnId".
     */
    private final String[] mTitles = {"课程", "帖子"};

    /**
     * The extras "uid" and "title" are written under the same keys that onCreate reads back.
     */
    public static void jumpTo(Context context, String uid, String title) {
        Intent intent = new Intent();
        intent.putExtra("uid", uid);
        intent.putExtra("title", title);
        intent.setClass(context, UserZiLiaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ziliao);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnFind.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        mAdapter = new UserCourseListAdapter(this, mDataList, false);
        mAdapter2 = new UsersTopicAdapter(this, mItemsList);
        // The uid is paired with this screen's title before the chat screen is opened with the uid
        // alone.
        mBtnFind.setOnClickListener(v -> {
            // 缓存用户信息
            EaseUI.getInstance().getUserProfileProvider().saveOrUpdate(uid, title);
            EasyChatActivity.jumpTo(UserZiLiaoActivity.this, uid);
        });

        // Each page gets its own bundle with the page title and the uid; mFragments must be empty
        // here because the adapter serves pages straight from it by index.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("columnId", i);
            bundle.putString("uid", uid);
            if (i == 0) {
                mFragments.add(UserZiLiaoKeChengFragment.newInstance(bundle));
            } else {
                mFragments.add(UserZiLiaoTieZiFragment.newInstance(bundle));
            }
        }

        // The adapter reads mFragments by position, so the list is filled before setAdapter.
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swipes push the page index back to the radio buttons, and any index other than 0
            // checks the second button.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mRadio1.setChecked(true);
                    mRadio2.setChecked(false);
                } else {
                    mRadio1.setChecked(false);
                    mRadio2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Taps move the pager without animation, and any checked id other than mRadio1's goes to
        // page 1. The page change then fires onPageSelected, which re-checks the button that is
        // already checked, so the two listeners settle instead of bouncing.
        mRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (checkedId == mRadio1.getId()) {
                viewpager.setCurrentItem(0, false);
            } else {
                viewpager.setCurrentItem(1, false);
            }
        });

        // The label is trimmed and compared with "已关注"; any other text, including whatever the
        // layout shows before success runs, sends addFollow.
        mArrow.setOnClickListener(v -> {
            if (!"已关注".equals(mArrow.getText().toString().trim())) {
                getPresenter().addFollow(uid);
            } else {
                getPresenter().cancelFollow(uid);
            }
        });

        // Until the presenter answers through success, the header keeps its layout defaults.
        getPresenter().getUserinfo(uid);
    }

    @Override
    protected UserZiLiaoPresenter createPresenter() {
        return new UserZiLiaoPresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {

    }


    /**
     * Serves the fragments already built in mFragments; getCount follows the list size, so there
     * are exactly as many pages as titles.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * While the avatar and the centre-cropped background load, Glide shows gongdan_def as the
     * placeholder.
     */
    @Override
    public void success(UserInfoBean bean) {
        Glide.with(this).load(bean.getPhoto()).placeholder(R.drawable.gongdan_def).into(mImgHead);
        Glide.with(this).load(bean.getBackgroundImg()).centerCrop().placeholder(R.drawable.gongdan_def).into(mImgTop);
        mTvName.setText(bean.getName());
        mTvInTro.setText(bean.getIntro());
        mTvFansCount.setText(bean.getFans_count());
        mTvFollowCount.setText(bean.getFollow_count());
        // An is_follow of "0" gives "+关注", and any other value, null included, gives "已关注", which
        // the label's click handler then reads as followed.
        if ("0".equals(bean.getIs_follow())) {
            mArrow.setText("+关注");
        } else {
            mArrow.setText("已关注");
        }
        // The badge is shown only when user_level is exactly "1".
        if ("1".equals(bean.getUser_level())) {
            mImgMingShi.setVisibility(View.VISIBLE);
        } else {
            mImgMingShi.setVisibility(View.GONE);
        }
    }

    /**
     * The last course's courseid becomes the next-page cursor in item. When isMore is set the page
     * is appended; otherwise it replaces mDataList. An empty page only shows a toast and leaves
     * the list and the cursor unchanged.
     */
    @Override
    public void successCourseBean(CourseBean bean) {
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
            return;
        }
        item = bean.getItem().get(bean.getItem().size() - 1).getCourseid();
        if (isMore) {
            mDataList.addAll(bean.getItem());
        } else {
            mDataList = bean.getItem();
        }
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each response replaces the post list as a whole; no cursor or append is kept on this path.
     */
    @Override
    public void successUsersTopicBean(UsersTopicBean bean) {
        mItemsList = bean.getItem();
        mAdapter2.setData(mItemsList);
        mAdapter2.notifyDataSetChanged();
    }

    /**
     * The label flips only after the presenter reports success, so the next tap picks
     * cancelFollow.
     */
    @Override
    public void successAdd() {
        Toast.makeText(this, "添加关注成功", Toast.LENGTH_SHORT).show();
        mArrow.setText("已关注");
    }

    /**
     * Restoring "+关注" makes the next tap send addFollow again.
     */
    @Override
    public void successCancel() {
        Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
        mArrow.setText("+关注");
    }
}
