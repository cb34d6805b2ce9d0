/*
 * Lists a user's fans in a RecyclerView. Each row shows a photo, a name, a follow button and a
 * divider. onBindViewHolder styles the follow button from the entry's follow flag and hides the
 * divider under the last row. Taps on the button are passed with the row position to the listener
 * set through setOnItemClickListener. Taps elsewhere on the row open UserZiLiaoActivity for that
 * user. The list comes from the constructor or setData, and there is no row cap.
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
import com.calbetra.yoga.data.bean.UserFansBean;

import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.MyViewHolder> {

    private List<UserFansBean.Items> mDataList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_isfollow)
        TextView mTvFollow;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public MyFansAdapter(Context mContext, List<UserFansBean.Items> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fans, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserFansBean.Items bean = mDataList.get(position);
        // The placeholder shows until the photo loads.
        Glide.with(mContext).load(bean.getPhoto()).centerCrop().placeholder(R.drawable.gongdan_def).into(holder.mImgIcon);
        holder.mTvName.setText(bean.getName());

        // Only the exact string "0" gives the white-on-button "+关注" style. Null or any other value
        // gives "已关注" with line_cl text on a white background. Both branches set all three
        // properties because holders are recycled.
        if ("0".equals(bean.getIsfollow())) {
            holder.mTvFollow.setText("+关注");
            holder.mTvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvFollow.setBackgroundResource(R.drawable.btn_save);
        } else {
            holder.mTvFollow.setText("已关注");
            holder.mTvFollow.setTextColor(mContext.getResources().getColor(R.color.line_cl));
            holder.mTvFollow.setBackgroundResource(R.color.white);
        }

        // With 5 fans, position 4 hides the divider and positions 0 to 3 show it. It must be reset
        // to VISIBLE, or a recycled last-row holder would keep it hidden.
        if (position == mDataList.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }


        holder.mTvFollow.setOnClickListener(v -> {
            // Button taps do nothing until a listener has been set.
            if (itemClickListener != null) {
                // The position is read at tap time through getLayoutPosition instead of the bound
                // position, so it reflects where the row is laid out now.
                itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
            }
        });

        // The follow button has its own listener, so taps on it go there, and only other taps
        // reach this one.
        holder.itemView.setOnClickListener(v -> {
            UserZiLiaoActivity.jumpTo(mContext, bean.getUserid(), bean.getName());
        });
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; only one listener is held, and each call
     * replaces the previous one.
     */
    private MyItemClickListener itemClickListener;

    //自定义监听器
    public interface MyItemClickListener{
        void OnItemClickListener(View view, int position);
    }

    @Override
    public int getItemCount() {
        // Unlike the home adapters there is no cap, so every entry gets a row.
        return mDataList.size();
    }

    public void setData(List<UserFansBean.Items> data) {
        // Only swaps the reference. The next binds read the new list, including its size for the
        // last-row divider check.
        this.mDataList = data;
    }

}
