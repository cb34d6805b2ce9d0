/*
 * Shows one topic post, received as a serialized Items bean, with its author, text, media, like
 * count and comments. It lets the user comment, reply, like, tip and open the author's profile.
 * onCreate fills everything it can from the bean, then asks the presenter for the comment list.
 * The presenter answers through successBean, success, successZan, successQuXiaoZan and
 * showErrorZan. The bean is the shared state: the like callbacks change it in place and post it on
 * the default EventBus. hintStr carries a reply prefix from a tapped comment into the next post.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.CircleInfoAdapter;
import com.calbetra.yoga.adapter.TopicCommentAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.TopicCommentBean;
import com.calbetra.yoga.data.bean.Videos;
import com.calbetra.yoga.presenter.CircleInfoPresenter;
import com.calbetra.yoga.view.CircleInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleInfoActivity extends PresenterActivity<CircleInfoPresenter> implements CircleInfoView {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_tiezi_title)
    TextView mTvTieziTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_video)
    ImageView mImgVideo;
    @BindView(R.id.tv_dashang)
    TextView mTVDaShang;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianZan;
    @BindView(R.id.view_recycler_pinglun)
    RecyclerView mRecyclerViewPinglun;
    @BindView(R.id.btn_to_add)
    TextView mBtnAdd;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    private String type;
    private CircleInfoAdapter mAdapter;
    private TopicCommentAdapter mCommentAdapter;
    /**
     * Holds the reply prefix set by tapping a comment and is null until then; success clears it
     * once the comment is sent.
     */
    private String hintStr;
    private Items topicBean;
    private int position;
    /**
     * This is the list handed to the comment adapter; successBean replaces the reference rather
     * than refilling it.
     */
    private List<TopicCommentBean.Items> mDataList = new ArrayList<>();

    /**
     * Starts the screen with the post bean and the list position it came from. The bean goes in as
     * a Serializable extra because onCreate reads it back with getSerializableExtra.
     */
    public static void jumpTo(Context context, Items bean, int position) {
        Intent intent = new Intent();
        intent.setClass(context, CircleInfoActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info);
        ButterKnife.bind(this);
        topicBean = (Items) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("position", 0);
        // Copies the position into the shared mApp object; the value is 0 when the extra is
        // missing.
        mApp.position = position;
        mTvTitle.setText("详情");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        Glide.with(this).load(topicBean.getPhoto()).centerCrop().placeholder(R.drawable.gongdan_def).into(mImgPhoto);
        mTvName.setText(topicBean.getName());
        mTvTime.setText(topicBean.getAddtime());
        mTvAddress.setText(topicBean.getAddress());
        mTvTieziTitle.setText(topicBean.getTitle());
        mTvContent.setText(topicBean.getContent());
        mTvDianZan.setText(topicBean.getLikecount());
        // Only the exact string "0" counts as not liked; any other value, including null, shows
        // the filled heart.
        if ("0".equals(topicBean.getIs_like())) {
            Drawable drawable_n = getResources().getDrawable(R.drawable.heartunfill);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
            mTvDianZan.setCompoundDrawables(drawable_n, null, null, null);
            mTvDianZan.setText(topicBean.getLikecount());
        } else {
            Drawable drawable_n = getResources().getDrawable(R.drawable.heartfill);
            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
            mTvDianZan.setCompoundDrawables(drawable_n, null, null, null);
            mTvDianZan.setText(topicBean.getLikecount());
        }
        //如果是视频
        if (null != topicBean.getVideos() && topicBean.getVideos().size() != 0) {
            mImgVideo.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            Glide.with(this).load(topicBean.getVideos().get(0).getCover()).placeholder(R.drawable.gongdan_def).centerCrop().into(mImgVideo);
        } else if (null != topicBean.getImgs() && topicBean.getImgs().size() != 0) {
            mImgVideo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so this list does not scroll on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAdapter = new CircleInfoAdapter(topicBean.getImgs(), this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mImgVideo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Uses the same non-scrolling setup for comments; the list starts empty and is filled by
        // successBean.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewPinglun.setLayoutManager(linearLayoutManager);
        mCommentAdapter = new TopicCommentAdapter(mDataList, this);
        mRecyclerViewPinglun.setAdapter(mCommentAdapter);
        // Shows the count stored on the bean until successBean replaces it with the size of the
        // loaded list.
        mTvCommentCount.setText("（" + topicBean.getComment_count() + "）");
        // Only reachable when the video branch made the image visible. It wraps the first video's
        // URL and the post title into a one-item list and starts playback at index 0.
        mImgVideo.setOnClickListener(v -> {
            List<Videos> videoList = new ArrayList<>();
            Videos videos = new Videos();
            videos.setName(topicBean.getTitle());
            videos.setUrl(topicBean.getVideos().get(0).getUrl());
            videoList.add(videos);
            PlayListActivity.jumpTo(CircleInfoActivity.this, videoList, 0);
        });
        mBtnAdd.setOnClickListener(v -> {
            String comment = mEdtContent.getText().toString().trim();
            // The input is trimmed first, so text made only of whitespace counts as empty and is
            // rejected with a toast.
            if ("".equals(comment)) {
                Toast.makeText(CircleInfoActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (hintStr != null) {
                    // Example: after tapping a comment by "A", typing "hi" sends the prefix "回复A："
                    // followed by "hi".
                    comment = hintStr + comment;
                }
                InputMethodManager open_imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard using the button's window token before sending.
                open_imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The result arrives through success(), which reloads the comment list.
                getPresenter().addTopicComment(topicBean.getId(), comment);
            }
        });
        // Tapping a comment stores the reply prefix, shows it as the input hint and opens the
        // keyboard on the input field.
        mCommentAdapter.setOnItemClickListener((view, name) -> {
            hintStr = "回复" + name + "：";
            mEdtContent.setHint(hintStr);
            InputMethodManager open_imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            open_imm.showSoftInput(mEdtContent, 0);
        });
        //点赞打赏
        mTVDaShang.setOnClickListener(v -> ZanShangActivity.jumpTo(CircleInfoActivity.this, topicBean.getId(), topicBean.getUserid(), topicBean.getPhoto(), topicBean.getName()));
        mImgPhoto.setOnClickListener(view -> {
            UserZiLiaoActivity.jumpTo(this, topicBean.getUserid(), topicBean.getName());
        });
        mTvDianZan.setOnClickListener(view -> {
            // Sends the post id with its current like state; the outcome arrives as successZan,
            // successQuXiaoZan or showErrorZan.
            getPresenter().likeTopic(topicBean.getId(), topicBean.getIs_like());
        });
        // Loads comments for this post; the second argument is "0" both here and after each new
        // comment.
        getPresenter().getTopicCommentList(topicBean.getId(), "0");
    }

    @Override
    protected CircleInfoPresenter createPresenter() {
        return new CircleInfoPresenter(this, this);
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

    @Override
    public void successBean(TopicCommentBean bean) {
        // The label shows the loaded list size, so three items give "（3）", replacing the bean's
        // own count.
        mTvCommentCount.setText("（" + bean.getItem().size() + "）");
        // Reassigns the field to the returned list and hands it to the adapter, so both now share
        // the new list.
        mDataList = bean.getItem();
        mCommentAdapter.setData(mDataList);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void success() {
        // Reloads the whole comment list instead of inserting the new comment, then clears the
        // input and the reply prefix.
        getPresenter().getTopicCommentList(topicBean.getId(), "0");
        mEdtContent.setText("");
        hintStr = null;
        mEdtContent.setHint("写评论");
        Toast.makeText(CircleInfoActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successZan() {
        Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
        topicBean.setIs_like("1");
        // The count is stored as a string: "12" is parsed, incremented and stored back as "13".
        topicBean.setLikecount("" + (Integer.valueOf(topicBean.getLikecount()) + 1));
        Drawable drawable_n = getResources().getDrawable(R.drawable.heartfill);
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        mTvDianZan.setCompoundDrawables(drawable_n, null, null, null);
        mTvDianZan.setText("取消赞");
        mTvDianZan.setText(topicBean.getLikecount());
        // Posts the changed bean on the default EventBus so subscribers receive the new like state
        // and count.
        EventBus.getDefault().post(topicBean);
    }

    @Override
    public void successQuXiaoZan() {
        Toast.makeText(CircleInfoActivity.this, "取消赞成功", Toast.LENGTH_SHORT).show();
        topicBean.setIs_like("0");
        // Mirrors successZan in reverse: "13" becomes "12", the empty heart is shown and the bean
        // is posted again.
        topicBean.setLikecount("" + (Integer.valueOf(topicBean.getLikecount()) - 1));
        Drawable drawable_n = getResources().getDrawable(R.drawable.heartunfill);
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        mTvDianZan.setCompoundDrawables(drawable_n, null, null, null);
        mTvDianZan.setText(topicBean.getLikecount());
        EventBus.getDefault().post(topicBean);
    }

    @Override
    public void showErrorZan(String message) {
        // The message is parsed as an integer; code 201 gets its own toast and every other code
        // gets the general failure toast.
        if (Integer.valueOf(message) == 201) {
            Toast.makeText(this, "已被禁言", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
}
