/*
 * Shows the home page's all-course list in a RecyclerView, capped at four rows. The constructor
 * stores the context and the course list. onCreateViewHolder inflates item_all_course, and the
 * holder's constructor has ButterKnife fill its four view fields. onBindViewHolder copies one
 * course's banner, name, description and item text into those fields. Tapping a row opens the
 * course detail screen for that course's id.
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
import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.data.bean.RecommendCourseBean;

import java.util.List;

/**
 * 首页全部课程 适配器
 */
public class HomeAllCourseAdapter extends RecyclerView.Adapter<HomeAllCourseAdapter.MyViewHolder> {

    /**
     * Read on every bind and count, so it must not be null once the adapter is attached.
     */
    private List<RecommendCourseBean.Items> mDataList;
    private Context mContext;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        @BindView(R.id.tv_items)
        TextView mTvItems;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public HomeAllCourseAdapter(Context mContext, List<RecommendCourseBean.Items> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_course, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RecommendCourseBean.Items bean = mDataList.get(position);
        // The placeholder drawable shows until the banner loads, and centerCrop fills the image
        // view.
        Glide.with(mContext).load(bean.getBanner()).placeholder(R.drawable.gongdan_def).centerCrop().into(holder.mImgIcon);
        holder.mTvName.setText(bean.getCoursename());
        holder.mTvDesc.setText(bean.getCoursedesc());
        holder.mTvItems.setText(bean.getCourseitem());

        // bean is captured fresh on each bind, so a recycled row opens the course it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            CourseDetailActivity.jumpTo(mContext, bean.getCourseid());
        });
    }

    /**
     * 首页的，最多显示4条
     */
    @Override
    public int getItemCount() {
        // A list of 10 gives 4, and a list of 3 gives 3, so positions passed to onBindViewHolder
        // stay between 0 and 3.
        return mDataList.size() < 4 ? mDataList.size() : 4;

    }

    /**
     * 修改适配器数据
     */
    public void setData(List<RecommendCourseBean.Items> data) {
        // Only the reference changes; the RecyclerView is not notified here, so the rows stay as
        // they are until the caller triggers a refresh.
        this.mDataList = data;
    }
}
