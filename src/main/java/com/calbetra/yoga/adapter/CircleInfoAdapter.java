/*
 * Images of a post on the post-detail screen: one full-width picture per row, in the post's order.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.R;
import com.calbetra.yoga.data.bean.Items;

import java.util.List;

/** 帖子详情图片 */
public class CircleInfoAdapter extends RecyclerView.Adapter<CircleInfoAdapter.MyViewHolder> {

    /**
     * Used only as the Glide request context for each image.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied, and read live by getItemCount and onBindViewHolder; a null
     * list throws on the first count.
     */
    private List<Items.Img> mDataList;

    /**
     * The list comes first, as CircleInfoActivity passes it.
     */
    public CircleInfoAdapter(List<Items.Img> list, Context context) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent only for layout params and does not attach, since RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Loads the url of the image at this position, cropped to fill the view, showing the
        // placeholder until it arrives; an empty url leaves the placeholder showing.
        Glide.with(mContext)
                .load(mDataList.get(position).getUrl())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        public MyViewHolder(View view) {
            super(view);
            // Fills mImgIcon from this row view; a row layout without img_icon throws here, before
            // any bind.
            ButterKnife.bind(this, view);
        }
    }
}
