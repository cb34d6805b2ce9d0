/*
 * Shows the home page's course list in a RecyclerView, capped at four rows. onCreateViewHolder
 * inflates item_home_class, and the holder's constructor binds its three views through
 * ButterKnife. onBindViewHolder fills them from one course entry. Tapping a row opens the course
 * detail screen for that course's id. The constructor and setData supply the list that both
 * binding and counting read.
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
 * 首页课程 适配器
 */
public class HomeCurriculumAdapter extends RecyclerView.Adapter<HomeCurriculumAdapter.MyViewHolder> {

    private List<RecommendCourseBean.Items> mDataList;
    private Context mContext;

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

    public HomeCurriculumAdapter(Context mContext, List<RecommendCourseBean.Items> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_class, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RecommendCourseBean.Items bean = mDataList.get(position);
        // The placeholder shows until the banner loads, and centerCrop fills the image view.
        Glide.with(mContext).load(bean.getBanner()).placeholder(R.drawable.gongdan_def).centerCrop().into(holder.mImgIcon);
        holder.mTvName.setText(bean.getCoursename());
        // The second text view gets the course item text, not the course description.
        holder.mTvDesc.setText(bean.getCourseitem());

        // bean is captured per bind, so a recycled row opens the course it now displays.
        holder.itemView.setOnClickListener(v -> {
            CourseDetailActivity.jumpTo(mContext, bean.getCourseid());
        });
    }

    /**
     * 首页的，最多显示4条
     */
    @Override
    public int getItemCount() {
        // Ten courses give 4 rows and two give 2, so only the first four entries are ever bound.
        return mDataList.size() < 4 ? mDataList.size() : 4;
    }

    /**
     * 修改适配器数据
     */
    public void setData(List<RecommendCourseBean.Items> data) {
        // Swaps the reference without notifying the RecyclerView, so visible rows change only
        // after a refresh.
        this.mDataList = data;
    }
}
