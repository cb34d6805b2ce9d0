/*
 * Recommended coaches on the course home page, a horizontal row of round avatars with names. A tap
 * opens that user's profile.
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
import com.calbetra.yoga.data.bean.RecommendBean;

import java.util.List;

/** 推荐教练 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.MyViewHolder> {

    /**
     * Serves both as the Glide request context and as the context that starts the profile screen
     * on a tap.
     */
    private Context mContext;
    /**
     * Shared by reference with the caller; setData swaps it, and all reads go to whichever list is
     * current.
     */
    private List<RecommendBean.Items> mDataList;

    public HomeRecommendAdapter(Context context, List<RecommendBean.Items> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; the view is not attached, as RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_recommend, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The bean is captured by the click lambda, so a tap opens the user bound to this row at
        // bind time; rebinding a recycled holder replaces the listener.
        RecommendBean.Items bean = mDataList.get(position);
        // The photo is cropped to fill the avatar view, with the placeholder shown until it loads
        // or if the photo is null.
        Glide.with(mContext).load(bean.getPhoto()).centerCrop().placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
        holder.mTvName.setText(bean.getName());
        // Passes the user's id and display name to the profile screen.
        holder.itemView.setOnClickListener(view -> UserZiLiaoActivity.jumpTo(mContext, bean.getUserid(), bean.getName()));
    }

    @Override
    public int getItemCount() {
        // Reads the size of the current list; a null list from setData throws here.
        return mDataList.size();
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter.
     */
    public void setData(List<RecommendBean.Items> dataList) {
        // Rows already drawn keep the old data until a notify call makes RecyclerView rebind.
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public MyViewHolder(View view) {
            super(view);
            // Fills mImgIcon and mTvName from this row view; a layout lacking either id throws
            // here.
            ButterKnife.bind(this, view);
        }
    }
}
