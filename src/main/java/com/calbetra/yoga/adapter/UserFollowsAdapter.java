/*
 * Lists followed users in a RecyclerView using the item_my_fans row layout. Each bound row shows
 * the user's photo via Glide, the name and an unfollow button, and hides the divider below the
 * last row. A tap on the button goes to the listener set through setOnItemClickListener, with the
 * holder's current position; a tap elsewhere on the row opens the user screen with that user's id
 * and name. setData swaps the list every other method reads.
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
import com.calbetra.yoga.activity.UserZiLiaoActivity;
import com.calbetra.yoga.data.bean.UserFollowsBean;

import java.util.List;

public class UserFollowsAdapter extends RecyclerView.Adapter<UserFollowsAdapter.MyViewHolder> {

    private Context mContext;
    private List<UserFollowsBean.Items> mDataList;
    /**
     * Null until setOnItemClickListener is called; button taps are ignored while it stays null.
     */
    private MyItemClickListener itemClickListener;

    public UserFollowsAdapter(Context context, List<UserFollowsBean.Items> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fans, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final UserFollowsBean.Items bean = mDataList.get(position);

        Glide.with(mContext).load(bean.getPhoto()).centerCrop().placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);

        holder.mTvName.setText(bean.getName());
        // Label, text colour and background are reapplied on each bind, so a recycled row never
        // keeps styling set earlier.
        holder.mTvFollow.setText("取消关注");
        holder.mTvFollow.setTextColor(mContext.getResources().getColor(R.color.blue));
        holder.mTvFollow.setBackgroundResource(R.drawable.quxiaoguanzhu);
        // Only the last index hides the divider: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        if (position == (mDataList.size() - 1)) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        holder.mTvFollow.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getLayoutPosition is read at tap time rather than using the bound position, so
                // the index matches the row's current place even if items moved since binding.
                itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
            }
        });

        // Captures this bind's bean, so a recycled row opens the user it currently shows.
        holder.itemView.setOnClickListener(view -> UserZiLiaoActivity.jumpTo(mContext, bean.getUserid(), bean.getName()));
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<UserFollowsBean.Items> dataList) {
        // Only swaps the list reference; the RecyclerView redraws from the new list after a notify
        // call.
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_isfollow)
        TextView mTvFollow;
        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row's item view and its layout position when the unfollow button is tapped.
     */
    public interface MyItemClickListener {
        void OnItemClickListener(View view, int position);
    }
}
