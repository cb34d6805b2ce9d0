/*
 * Shows a list of video items in a RecyclerView, each row holding a cover image and a name, with
 * an optional delete area per row. Rows are inflated from item_video, and the holder binds their
 * views through Butter Knife. Tapping the cover starts PlayListActivity with that one video.
 * Tapping the delete area reports the row to a listener set by the caller.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.PlayListActivity;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.data.bean.Videos;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频适配器
 */

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyViewHolder> {
    private Context mContext;
    private List<VideoBean.Items> mDataList;
    /**
     * Controls whether mRlyDelect is visible in rows. setIsShow changes it, but only rows bound
     * afterwards reflect the change, since visibility is applied in onBindViewHolder.
     */
    private boolean isShowDelete;
    private MyItemClickListener itemClickListener;

    public MyVideoAdapter(Context context, List<VideoBean.Items> dataList, boolean isShowDelete) {
        this.mContext = context;
        this.mDataList = dataList;
        this.isShowDelete = isShowDelete;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoBean.Items bean = mDataList.get(position);
        Glide.with(mContext).load(bean.getCover()).placeholder(R.drawable.gongdan_def).centerCrop().into(holder.mImgIcon);
        holder.mTvName.setText(bean.getName());
        if (isShowDelete) {
            holder.mRlyDelect.setVisibility(View.VISIBLE);
        } else {
            holder.mRlyDelect.setVisibility(View.GONE);
        }
        // The position is read at click time through getLayoutPosition instead of being captured
        // from position, so it still matches the row if rows have moved since binding.
        holder.mRlyDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( itemClickListener != null ){
                    itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.mImgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps just this item in a new one-element Videos list and opens the player at
                // index 0, so playback covers only the tapped video.
                List<Videos> mDataList = new ArrayList<>();
                Videos videos = new Videos();
                videos.setName(bean.getName());
                videos.setUrl(bean.getUrl());
                mDataList.add(videos);
                PlayListActivity.jumpTo(mContext, mDataList, 0);
            }
        });
    }

    /**
     * Replaces any earlier listener. With none set, taps on the delete area do nothing.
     */
    public void setOnItemClickListener( MyItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Only swaps the list reference and sends no change notification here. getItemCount then reads
     * the new list's size.
     */
    public void setData( List<VideoBean.Items> list ){
        this.mDataList = list;
    }

    public void setIsShow( boolean isShowDelete ){
        this.isShowDelete = isShowDelete;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.rly_delect)
        RelativeLayout mRlyDelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener{
        void OnItemClickListener( View view, int position ) ;
    }
}
