/*
 * Shows circle posts in the item_home_class row layout, with a thumbnail, a title and a content
 * line. The thumbnail comes from the post's first image or, failing that, from its first video's
 * cover. When neither exists, gongdan_def is shown instead. Tapping a row opens CircleInfoActivity
 * with the whole Items object and its position. The list is kept by reference and can be swapped
 * through setData.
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
import com.calbetra.yoga.data.bean.Items;

import java.util.List;

public class CurriculumCircleAdapter extends RecyclerView.Adapter<CurriculumCircleAdapter.MyViewHolder> {

    private Context mContext;
    private List<Items> mDataList;


    public CurriculumCircleAdapter(Context context, List<Items> list) {

        mContext = context;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_class, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        Items dataBean = mDataList.get(position);
        // With neither images nor videos, the holder's load is cleared and the placeholder shown,
        // so a recycled holder does not keep the previous row's image.
        if (dataBean.getImgs().size() != 0 ||dataBean.getVideos().size() != 0){
            // The first image URL takes priority. With imgs empty and videos holding one entry,
            // the cover of videos[0] is loaded. With both lists non-empty, imgs[0].getUrl() wins
            // and the videos are ignored. getImgs and getVideos are both expected to be non-null.
            Glide.with(mContext)
                    .load(dataBean.getImgs().size() == 0 ? dataBean.getVideos().get(0).getCover() : dataBean.getImgs().get(0).getUrl())
                    .placeholder(R.drawable.gongdan_def)
                    .centerCrop()
                    .into(viewHolder.mImgIcon);
        } else {
            Glide.clear(viewHolder.mImgIcon);
            viewHolder.mImgIcon.setImageResource(R.drawable.gongdan_def);
        }
        viewHolder.mTvName.setText(dataBean.getTitle());
        viewHolder.mTvDesc.setText(dataBean.getContent());
        viewHolder.itemView.setOnClickListener(view -> {
               // The position passed here is the one captured when the row was bound, not looked
               // up again at click time.
               CircleInfoActivity.jumpTo(mContext,dataBean,position);
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Swaps the reference only, and later getItemCount and onBindViewHolder calls read the new
     * list.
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
