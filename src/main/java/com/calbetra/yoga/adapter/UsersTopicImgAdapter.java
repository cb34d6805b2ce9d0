/*
 * Thumbnails of a post's images inside a post row (a 3-column grid); a tap on any thumbnail is
 * reported to the row, which opens the post.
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

/** 帖子缩略图 */
public class UsersTopicImgAdapter extends RecyclerView.Adapter<UsersTopicImgAdapter.MyViewHolder> {

    /**
     * Used only as the Glide context when a thumbnail is loaded in onBindViewHolder.
     */
    private Context mContext;
    /**
     * The list is kept by reference, not copied. Changes the owner makes show only after it
     * notifies the adapter, and the list must not be null because getItemCount calls size on it.
     */
    private List<Items.Img> mDataList;

    public UsersTopicImgAdapter(Context context, List<Items.Img> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_img_small, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind starts a new load into the reused ImageView. The placeholder shows until the
        // image arrives, so a recycled row never shows the previous thumbnail.
        Glide.with(mContext)
                .load(mDataList.get(position).getUrl())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
        // Every bind sets a fresh listener on the row, which replaces the one left from the
        // holder's earlier position.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is read when the tap happens, not when the row is bound. For
                // example, tapping the third thumbnail passes 2.
                itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    /**
     * May stay null; taps are then ignored.
     */
    private MyItemClickListener itemClickListener;

    /**
     * The lambda reads the field when the tap happens, so a listener set after binding still
     * works.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.itemClickListener = listener;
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 内部接口调用的点击事件
     */
    public interface MyItemClickListener {
        /**
         * The position is the tapped thumbnail's index in the adapter's list.
         */
        void OnItemClickListener(View view, int position);
    }
}
