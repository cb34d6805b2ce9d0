/*
 * Shows a list of video items in a RecyclerView, each row with a cover loaded through Glide, a
 * name and a delete icon. Rows are inflated from item_add_course, and ButterKnife binds their
 * views in the holder constructor. Taps on the delete icon go to the single listener set with
 * setOnItemClickListener, which receives the row view and its current position.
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
import com.calbetra.yoga.data.bean.VideoBean;

import java.util.List;

public class AddCourseAdapter extends RecyclerView.Adapter<AddCourseAdapter.MyViewHolder> {

    private List<VideoBean.Items> mDataList;
    private Context mContext;
    private MyItemClickListener itemClickListener;

    public AddCourseAdapter(Context context, List<VideoBean.Items> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public AddCourseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoBean.Items bean = mDataList.get(position);
        Glide.with(mContext).load(bean.getCover()).centerCrop().placeholder(R.drawable.gongdan_def).into(holder.mImgIcon);
        holder.mTvName.setText(bean.getName());
        // Only the last row hides its divider: with three items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. The else branch is needed because a recycled holder keeps
        // the visibility set for its earlier row.
        if (position==mDataList.size()-1){
            holder.mLine.setVisibility(View.GONE);
        }else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        //绑定事件
        holder.mImgDelect.setOnClickListener(view -> {
            if (itemClickListener!=null){
                // getLayoutPosition is read at click time, so the reported position follows the
                // row after the list shifts.
                itemClickListener.OnItemClickListener(holder.itemView,holder.getLayoutPosition());
            }
        });

    }

    //单击事件
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface MyItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh for the change to show.
     */
    public void setData(List<VideoBean.Items> mDataList) {
        this.mDataList = mDataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.img_delect)
        ImageView mImgDelect;
        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
