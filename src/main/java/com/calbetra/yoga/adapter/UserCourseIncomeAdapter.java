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
import com.calbetra.yoga.activity.TuiGuangActivity;
import com.calbetra.yoga.data.bean.UserCourseIncomeBean;

import java.util.List;

/**
 * Lists courses with the income earned from each, one row per bean, inflated from the income item
 * layout. Binding loads the banner through Glide and fills in the course name, course item and a
 * labelled income value. The divider under the last row is hidden. Tapping a row opens
 * TuiGuangActivity for that course id. setData only swaps the list reference, without notifying
 * the RecyclerView.
 */
public class UserCourseIncomeAdapter extends RecyclerView.Adapter<UserCourseIncomeAdapter.MyViewHolder> {

    private Context mContext;
    private List<UserCourseIncomeBean.Items> mDataList;
    private MyItemClickListener itemClickListener;

    public UserCourseIncomeAdapter(Context context, List<UserCourseIncomeBean.Items> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public UserCourseIncomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_course_income, parent, false);
        return new UserCourseIncomeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserCourseIncomeAdapter.MyViewHolder holder, final int position) {
        final UserCourseIncomeBean.Items bean = mDataList.get(position);
        Glide.with(mContext)
                .load(bean.getBanner())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
        holder.mTvName.setText(bean.getCoursename());
        holder.mCourseitem.setText(bean.getCourseitem());
        // The income value is appended to the label exactly as the bean returns it, with no number
        // formatting applied here.
        holder.mIncomePrice.setText("收益："+bean.getIncome_price());
        // Recycled holders need the divider set both ways. For example, with 4 items only position
        // 3 hides it, and a holder reused for an earlier position shows it again.
        if (position == mDataList.size()-1){
            holder.mLine.setVisibility(View.GONE);
        }else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        // Each bind captures this row's bean, so the click follows the item the holder currently
        // shows.
        holder.itemView.setOnClickListener(v -> TuiGuangActivity.jumpTo(mContext,bean.getCourseid()));
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<UserCourseIncomeBean.Items> data) {
        mDataList = data;
    }

    /**
     * ButterKnife fills these package-private fields from the row view through the generated
     * binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_courseitem)
        TextView mCourseitem;
        @BindView(R.id.tv_income_price)
        TextView mIncomePrice;
        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        public void OnItemClickListener(View view, int position);
    }
}
