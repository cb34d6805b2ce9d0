/*
 * Shows events as rows in item_event, with a banner loaded through Glide, a title and a
 * description. Tapping a row opens WebViewActivity on the event's URL with its title. The list is
 * held by reference and is read by getItemCount and onBindViewHolder.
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
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.data.bean.EventBean;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {

    private Context mContext;
    private List<EventBean.Items> itemsList;
    public EventAdapter(Context context, List<EventBean.Items> items) {
        mContext = context;
        itemsList = items;
    }

    /**
     * Only the stored reference changes, and later calls read the new list.
     */
    public void setData(List<EventBean.Items> itemsList){
        this.itemsList = itemsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        /**
         * With isNormal false, ButterKnife is not run and the three view fields stay null.
         * onCreateViewHolder always passes true.
         */
        public MyViewHolder(View view, boolean isNormal) {
            super(view);
            if (isNormal) {
                ButterKnife.bind(this, view);
            }

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);
        return new MyViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EventBean.Items items = itemsList.get(position);
        // placeholder gongdan_def is shown while the banner loads, and centerCrop fills the
        // ImageView.
        Glide.with(mContext)
                .load(items.getBanner())
                .placeholder(R.drawable.gongdan_def)
                .centerCrop()
                .into(holder.mImgIcon);
        holder.mTvName.setText(items.getTitle());
        holder.mTvDesc.setText(items.getItem_desc());
        // The lambda captures this bind's item, so the URL and title come from the item bound to
        // the holder at that moment.
        holder.itemView.setOnClickListener(view ->WebViewActivity.jumpTo(mContext, items.getUrl(), items.getTitle()));

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

}
