/*
 * Shows course items in a RecyclerView, one item_user_course row per entry of the list passed in.
 * onCreateViewHolder inflates a row and its holder binds the six views; onBindViewHolder fills
 * them from the bean at that position, loading the banner through Glide. Review status and reason
 * appear only when the constructor's show flag is true. A tap on a row opens the course detail
 * screen for that course id. getItemCount and onBindViewHolder both read whichever list setData
 * last stored.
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

public class UserCourseListAdapter extends RecyclerView.Adapter<UserCourseListAdapter.MyViewHolder> {

    private Context mContext;
    private List<CourseBean.Items> mDataList;
    /**
     * Set once in the constructor; when true each row shows review status and reason, otherwise
     * both views are hidden.
     */
    private boolean isShow;

    public UserCourseListAdapter(Context context, List<CourseBean.Items> dataList, boolean show) {
        this.mContext = context;
        this.mDataList = dataList;
        this.isShow = show;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CourseBean.Items bean = mDataList.get(position);

        // The placeholder drawable shows until the banner loads; loading into the holder's
        // ImageView also replaces any earlier request still running for a recycled row.
        Glide.with(mContext).load(bean.getBanner()).centerCrop().placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);

        holder.mTvName.setText(bean.getCoursename());
        // The price is prefixed with the yuan sign, so a price of 99 shows as ￥99.
        holder.mTvPic.setText("￥" + bean.getPrice());
        holder.mTvItems.setText(bean.getCourseitem());
        if (isShow) {
            // Status "0" shows as not reviewed and "1" as approved; any other value, null
            // included, falls to the rejected text, as the string-first equals never throws on
            // null.
            if ("0".equals(bean.getStatus())) {
                holder.mTvStatus.setText("未审核");
            } else if ("1".equals(bean.getStatus())) {
                holder.mTvStatus.setText("已通过");
            } else {
                holder.mTvStatus.setText("未通过");
            }
            holder.mTvReason.setText(bean.getReason());
            // Visibility is set in both branches because a recycled row keeps whatever visibility
            // its previous item left.
            holder.mTvReason.setVisibility(View.VISIBLE);
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mTvReason.setVisibility(View.GONE);
            holder.mTvStatus.setVisibility(View.GONE);
        }

        // The lambda captures this bind's bean, so rebinding a recycled row installs a fresh
        // listener with the new course id.
        holder.itemView.setOnClickListener(view -> CourseDetailActivity.jumpTo(mContext, bean.getCourseid()));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Only swaps the list reference; the RecyclerView redraws from the new list after a notify
     * call.
     */
    public void setData(List<CourseBean.Items> dataList) {
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_pic)
        TextView mTvPic;
        @BindView(R.id.tv_items)
        TextView mTvItems;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_reason)
        TextView mTvReason;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
