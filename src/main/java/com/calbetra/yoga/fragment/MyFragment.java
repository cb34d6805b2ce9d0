/*
 * Shows the signed-in user's profile screen and acts as the hub that opens the other account
 * screens. onViewCreated sets the title and attaches one click listener per row, each opening a
 * screen for the current host activity. onResume reads the cached UserBean and asks the
 * UserInfoPresenter for that uid's profile; the presenter answers through the UserInfoView
 * callbacks, and only success() acts, saving the bean and filling the header views. Logout blanks
 * the stored login keys, opens the login screen and finishes the host activity.
 */
package com.calbetra.yoga.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.LoginActivity;
import com.calbetra.yoga.activity.MyFansActivity;
import com.calbetra.yoga.activity.MyVideoActivity;
import com.calbetra.yoga.activity.SettingActivity;
import com.calbetra.yoga.activity.UserAccountActivity;
import com.calbetra.yoga.activity.UserCollectListActivity;
import com.calbetra.yoga.activity.UserConversationActivity;
import com.calbetra.yoga.activity.UserCourseActivity;
import com.calbetra.yoga.activity.UserFollowsActivity;
import com.calbetra.yoga.activity.UserInfoActivity;
import com.calbetra.yoga.activity.UsersTopicActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.PhotoUrlBean;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.presenter.UserInfoPresenter;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.utils.RxUtils;
import com.calbetra.yoga.view.UserInfoView;

/**
 * 我的
 */
public class MyFragment extends PresenterFragment<UserInfoPresenter> implements UserInfoView {

    /**
     * The bound view fields have package access so MyFragment_ViewBinding can assign them; they
     * are null again after unbind.
     */
    @BindView(R.id.rly_user_info)
    RelativeLayout mRlyUserInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_my_video)
    TextView mTvMyVideo;
    @BindView(R.id.tv_user_course)
    TextView mTvUserCourse;
    @BindView(R.id.ly_fans)
    LinearLayout mLyFans;
    @BindView(R.id.ly_follows)
    LinearLayout mLyFollows;
    @BindView(R.id.im_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;
    @BindView(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.ly_tiezi)
    LinearLayout mLyTiezi;
    @BindView(R.id.tv_collect_list)
    TextView mTvCollectList;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_tuiguang)
    TextView mTvTuiGuang;
    @BindView(R.id.tv_user_account)
    TextView mTvUserAccount;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_zhuxiao)
    TextView mTvZhuXiao;


    /**
     * args may be null; they are attached before the fragment is handed out, so getArguments()
     * returns them later.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment mFragment = new MyFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int layoutRes() {
        // Every id named by the @BindView fields must exist in this layout, because the binding
        // requires each one.
        return R.layout.fragment_my;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        // Passing this as the UserInfoView routes the presenter's results to success() and the
        // other callbacks below.
        return new UserInfoPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText("个人");

        // The promotion listener below captures this address, so it stays fixed for the life of
        // this view.
        String url = "http://promo-host.example:9009/admin/wx/tuiguang2.html";
        // Each listener calls getActivity() at click time, not now, so it uses whatever activity
        // hosts the fragment when tapped.
        mTvMessage.setOnClickListener(v -> UserConversationActivity.jumpTo(getActivity()));
//聊天列表

        mRlyUserInfo.setOnClickListener(v -> UserInfoActivity.jumpTo(getActivity()));
        mTvMyVideo.setOnClickListener(v -> MyVideoActivity.jumpTo(getActivity()));
        mTvUserCourse.setOnClickListener(v -> UserCourseActivity.jumpTo(getActivity()));
        //点击粉丝显示粉丝列表
        mLyFans.setOnClickListener(v -> MyFansActivity.jumpTo(getActivity()));

        //点击关注 显示关注列表
        mLyFollows.setOnClickListener(v -> UserFollowsActivity.jumpTo(getActivity()));
//帖子/

        mLyTiezi.setOnClickListener(v -> UsersTopicActivity.jumpTo(getActivity()));


        mTvCollectList.setOnClickListener(v -> UserCollectListActivity.jumpTo(getActivity()));

        mTvTuiGuang.setOnClickListener(v -> {
            // The second argument is the title passed to the web screen along with the captured
            // address.
            WebViewActivity.jumpTo(getActivity(), url, "推广优先");
        });
        mTvUserAccount.setOnClickListener(v -> UserAccountActivity.jumpTo(getActivity()));
        mTvSetting.setOnClickListener(v -> SettingActivity.jumpTo(getActivity()));
        //注销
        mTvZhuXiao.setOnClickListener(v -> {
            // The five login keys are overwritten with empty strings, not removed.
            PreferenceUtil.commitString("name", "");
            PreferenceUtil.commitString("pass", "");
            PreferenceUtil.commitString("otherid", "");
            PreferenceUtil.commitString("othername", "");
            PreferenceUtil.commitString("othericon", "");
            // The home screen is closed behind the login screen, so back does not return to the
            // old account.
            LoginActivity.jumpTo(getActivity());
            getActivity().finish();
        });
    }

    /**
     * Fills the header the same way success() does.
     */
    private void initData(UserInfoBean bean) {
        Glide.with(getActivity())
                .load(bean.getPhoto())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(mImgHead);
        mTvName.setText(bean.getName());
        // The three parts are joined with no separator, so "A", "B" and "C" display as "ABC"; a
        // null part appears as the text "null".
        mTvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea());
        mTvTopicCount.setText(bean.getTopic_count());
        mTvFollowCount.setText(bean.getFollow_count());
        mTvFansCount.setText(bean.getFans_count());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs each time the fragment resumes, so changes made on a screen opened from here
        // show on return; it expects a UserBean under the "userBean" key and uses its uid for the
        // request.
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        String uid = userBean.getUid();
        //显示用户信息
        getPresenter().getUserinfo(uid);
    }

    /**
     * No-network, loading and error callbacks do nothing, so the header keeps whatever it last
     * showed.
     */
    @Override
    public void onNoNetwork() {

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

    /**
     * Photo-upload and profile-update results are not acted on by this screen.
     */
    @Override
    public void successUpdate(PhotoUrlBean bean, int type) {

    }

    @Override
    public void success(UserInfoBean bean) {
        // The received bean is saved under the "userInfo" key before the views are refreshed.
        RxUtils.saveData("userInfo", bean);
        Glide.with(getActivity())
                .load(bean.getPhoto())
                .placeholder(R.drawable.gongdan_def)
                .centerCrop()
                .into(mImgHead);

        mTvName.setText(bean.getName());
        mTvAddress.setText(bean.getAddress());
        mTvTopicCount.setText(bean.getTopic_count());
        mTvFollowCount.setText(bean.getFollow_count());
        mTvFansCount.setText(bean.getFans_count());

        // This second write replaces the address set from getAddress(), so the province, city and
        // area text is what stays shown.
        mTvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea());

    }

    @Override
    public void successUpdateUserInfo() {

    }
}
