/*
 * Featured posts in a 2-column grid, with advertisement rows spliced in by the fragment. An ad row
 * (an Items with adtype set) is view type 0 and spans both columns, showing only its picture; a tap
 * opens the link when adtype is "1", else the course whose id is in url. A post is view type 1: a
 * card with its first image (or first video cover), title and content; a tap opens the post.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.data.bean.Items;

import java.util.List;

/** 精选帖子 */
public class CircleSelectedAdapter extends RecyclerView.Adapter<CircleSelectedAdapter.MyViewHolder> {

    private Context mContext;
    private List<Items> mDataList;

    public CircleSelectedAdapter(Context context, List<Items> list) {
        mContext = context;
        mDataList = list;
    }

    /**
     * 0 = 广告（占两列），1 = 帖子（占一列）
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getAdtype() != null ? 0 : 1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_class, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Items bean = mDataList.get(position);
        String url = null;
        if (getItemViewType(position) == 0) {
            url = bean.getPath();
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvDesc.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> {
                if ("1".equals(bean.getAdtype())) {
                    WebViewActivity.jumpTo(mContext, bean.getUrl(), "");
                } else {
                    CourseDetailActivity.jumpTo(mContext, bean.getUrl());
                }
            });
        } else {
            if (bean.getImgs() != null && bean.getImgs().size() != 0) {
                url = bean.getImgs().get(0).getUrl();
            } else if (bean.getVideos() != null && bean.getVideos().size() != 0) {
                url = bean.getVideos().get(0).getCover();
            }
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mTvDesc.setVisibility(View.VISIBLE);
            holder.mTvName.setText(bean.getTitle());
            holder.mTvDesc.setText(bean.getContent());
            holder.itemView.setOnClickListener(view -> CircleInfoActivity.jumpTo(mContext, bean, position));
        }
        Glide.with(mContext).load(url).centerCrop().placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter.
     */
    public void setData(List<Items> dataList) {
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
