/*
 * Lists users with their sales count in a RecyclerView, reusing the item_my_fans row layout.
 * onBindViewHolder hides that layout's follow button, shows the sales text, loads the photo
 * through Glide, sets the name and hides the divider below the last row. Rows get no click
 * handling in this adapter. setData swaps the list the other methods read.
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
import com.calbetra.yoga.data.bean.UserTuiGuangBean;

import java.util.List;

public class UserTuiGuangAdapter extends RecyclerView.Adapter<UserTuiGuangAdapter.MyViewHolder> {

    private Context mContext;
    private List<UserTuiGuangBean.Items> mDataList;
    private MyItemClickListener itemClickListener;

    public UserTuiGuangAdapter(Context context, List<UserTuiGuangBean.Items> dataList) {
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
        final UserTuiGuangBean.Items bean = mDataList.get(position);

        // The shared layout carries a follow button, so it is hidden and the sales view shown on
        // every bind, which also resets recycled rows.
        holder.mTvFollow.setVisibility(View.GONE);
        holder.mTvXiaoLiang.setVisibility(View.VISIBLE);
        // A sale count of 12 reads as 销量：12, meaning sales: 12.
        holder.mTvXiaoLiang.setText("销量：" + bean.getSalecount());

        Glide.with(mContext).load(bean.getPhoto()).centerCrop().placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);

        holder.mTvName.setText(bean.getName());
        // Only the last index hides the divider: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        if (position == (mDataList.size() - 1)) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<UserTuiGuangBean.Items> dataList) {
        // Only swaps the list reference; the RecyclerView redraws from the new list after a notify
        // call.
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_xiaoliang)
        TextView mTvXiaoLiang;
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
     * Takes a row's item view and its position.
     */
    public interface MyItemClickListener {
        void OnItemClickListener(View view, int position);
    }
}
