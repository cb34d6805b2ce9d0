/*
 * Shows user topic posts in a RecyclerView, one row per Items entry. Rows are inflated from
 * item_users_topic, and ButterKnife fills the holder's view fields when the holder is built.
 * onBindViewHolder writes the entry's text, loads the avatar with Glide, and shows an image grid,
 * a video cover, or neither. Tapping the row or a grid image passes the entry and its position to
 * CircleInfoActivity.jumpTo. Tapping the avatar passes the poster's id and name to
 * UserZiLiaoActivity.jumpTo.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.CircleInfoActivity;
import com.calbetra.yoga.activity.UserZiLiaoActivity;
import com.calbetra.yoga.data.bean.Items;

import java.util.List;

public class UsersTopicAdapter extends RecyclerView.Adapter<UsersTopicAdapter.MyViewHolder> {

    private List<Items> mDataList;
    private Context mContext;

    public UsersTopicAdapter(Context context, List<Items> data) {
        mContext = context;
        mDataList = data;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        @BindView(R.id.img_video)
        ImageView mImgVideo;

        @BindView(R.id.tv_addtime)
        TextView mTvAddTime;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        @BindView(R.id.tv_huifu)
        TextView mTvHuifu;

        @BindView(R.id.tv_zan)
        TextView mTvZan;

        @BindView(R.id.view_recycler)
        RecyclerView mRecyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the binding class in this package,
            // so they are set before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row its layout params while leaving
        // the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_users_topic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Items bean = mDataList.get(position);
        Glide.with(mContext)
                .load(bean.getPhoto())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
        holder.mTvAddTime.setText(bean.getAddtime());
        holder.mTvName.setText(bean.getName());
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvContent.setText(bean.getContent());
        holder.mTvHuifu.setText(bean.getComment_count());
        holder.mTvZan.setText(bean.getLikecount());

        // Holders are reused, so every branch sets the visibility of both the grid and the video
        // cover; otherwise a row could keep media from the entry it showed before. Images take
        // priority: an entry with both images and videos shows only its grid.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            holder.mImgVideo.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);

            // A new three-column layout manager and image adapter are created on each bind, so the
            // grid always reflects this entry's image list.
            holder.mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

            UsersTopicImgAdapter mAdapter = new UsersTopicImgAdapter(mContext, bean.getImgs());
            holder.mRecyclerView.setAdapter(mAdapter);
            // The tapped image's index is ignored, so any image leads to the same detail as
            // tapping the row.
            mAdapter.setOnItemClickListener((view, imgPosition) -> {
                CircleInfoActivity.jumpTo(mContext, bean, position);
            });
        } else if (bean.getVideos() != null && bean.getVideos().size() > 0) {
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.mImgVideo.setVisibility(View.VISIBLE);

            // Only the first video's cover is shown; the size check above keeps get(0) in range.
            Glide.with(mContext)
                    .load(bean.getVideos().get(0).getCover())
                    .placeholder(R.drawable.gongdan_def)
                    .centerCrop()
                    .into(holder.mImgVideo);

        } else {
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.mImgVideo.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            CircleInfoActivity.jumpTo(mContext, bean, position);
        });
        holder.mImgIcon.setOnClickListener(view -> {
            UserZiLiaoActivity.jumpTo(mContext, bean.getUserid(), bean.getName());
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor or to setData must not be null, because its size is
        // read directly.
        return mDataList.size();
    }

    /**
     * Only swaps the list reference; this method does not notify the adapter, so the rows on
     * screen change only once the adapter is notified.
     */
    public void setData(List<Items> data) {
        mDataList = data;
    }
}
