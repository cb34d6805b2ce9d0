/*
 * Shows a RecyclerView list of course items, one row per bean, using the course item layout.
 * Binding loads the banner with Glide, center-cropped, behind a placeholder, and sets the course
 * name and item text. Tapping a row opens the course detail screen for that bean's course id,
 * using the adapter's stored context.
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
import com.calbetra.yoga.data.bean.CourseBean;

import java.util.List;

/**
 * 个人中心列表适配器
 */

public class UserCourseAdapter extends RecyclerView.Adapter<UserCourseAdapter.MyViewHolder> {

    private Context mContext;
    private List<CourseBean.Items> mDataList;

    public UserCourseAdapter(Context context, List<CourseBean.Items> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public UserCourseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new UserCourseAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserCourseAdapter.MyViewHolder holder, int position) {
        final CourseBean.Items bean = mDataList.get(position);
        // The placeholder covers the view while the banner loads, so a recycled row does not
        // briefly show the previous course's image.
        Glide.with(mContext)
                .load(bean.getBanner())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
        holder.mTvName.setText(bean.getCoursename());
        holder.mTvDese.setText(bean.getCourseitem());
        // Each bind installs a new listener capturing this row's bean, so a recycled holder opens
        // the course it currently shows.
        holder.itemView.setOnClickListener(v -> CourseDetailActivity.jumpTo(mContext,bean.getCourseid()));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Only replaces the list reference. RecyclerView is not told, so rows refresh only after a
     * notify call.
     */
    public void setData(List<CourseBean.Items> data) {
        mDataList = data;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_dese)
        TextView mTvDese;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
