/*
 * Shows recommended courses as rows in item_home_class, each with a banner image, a course name
 * and a course item line. Glide loads the banner center-cropped and shows gongdan_def until the
 * image arrives. Tapping a row opens CourseDetailActivity for that row's course id, using the
 * Context passed in at construction. The list is held by reference and setData swaps it.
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

public class CurriculumAdapter extends RecyclerView.Adapter<CurriculumAdapter.MyViewHolder> {

    private Context mContext;
    private List<RecommendCourseBean.Items> mDataList;


    /**
     * The context is used both for Glide requests and for starting the detail screen, so it has to
     * be able to launch an activity.
     */
    public CurriculumAdapter(Context context, List<RecommendCourseBean.Items> list) {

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

        RecommendCourseBean.Items dataBean = mDataList.get(position);
        // Loading into the holder's ImageView replaces any earlier Glide request on that view, so
        // a recycled row does not end up with an older banner.
        Glide.with(mContext)
                .load(dataBean.getBanner())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(viewHolder.mImgIcon);
        viewHolder.mTvName.setText(dataBean.getCoursename());
        viewHolder.mTvDesc.setText(dataBean.getCourseitem());
        // The lambda captures dataBean at bind time, so the id it passes is from the item bound to
        // this holder at that moment.
        viewHolder.itemView.setOnClickListener(view -> {
            CourseDetailActivity.jumpTo(mContext,dataBean.getCourseid());
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Only the reference changes, and getItemCount and later binds read the new list.
     */
    public void setData(List<RecommendCourseBean.Items> dataList) {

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
