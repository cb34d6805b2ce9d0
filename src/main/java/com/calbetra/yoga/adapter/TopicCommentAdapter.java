/*
 * Comment rows under a post: avatar, name, time and text, with a divider between rows. A tap on a
 * row reports the commenter's name, which the screen turns into the reply prefix "回复name：".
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
import com.calbetra.yoga.data.bean.TopicCommentBean;

import java.util.List;

/** 评论列表 */
public class TopicCommentAdapter extends RecyclerView.Adapter<TopicCommentAdapter.MyViewHolder> {

    private Context mContext;
    private List<TopicCommentBean.Items> mDataList;

    /**
     * The list comes first, as CircleInfoActivity passes it.
     */
    public TopicCommentAdapter(List<TopicCommentBean.Items> list, Context context) {
        // Glide.with uses this context, so when it is an Activity, image loads are tied to that
        // screen's lifecycle.
        mContext = context;
        // Stored as given; getItemCount and onBindViewHolder read this same list.
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TopicCommentBean.Items bean = mDataList.get(position);
        // Each bind starts a new load into the recycled ImageView, which replaces the request left
        // by its previous row; the placeholder shows until the new avatar is ready.
        Glide.with(mContext).load(bean.getPhoto()).centerCrop().placeholder(R.drawable.gongdan_def)
                .into(holder.mImgIcon);
        holder.mTvName.setText(bean.getName());
        // The add time is shown as the server sent it, without formatting.
        holder.mTvTime.setText(bean.getAddtime());
        holder.mTvContent.setText(bean.getContent());
        // 最后一行不显示分割线
        holder.mLine.setVisibility(position == mDataList.size() - 1 ? View.GONE : View.VISIBLE);
        // The lambda holds the bean from this bind, so a tap reports the name of the comment now
        // shown in the row, not one looked up by position.
        holder.itemView.setOnClickListener(view -> {
            // Checked when tapped, so a listener set after the rows were bound still gets the tap.
            if (itemClickListener != null) {
                itemClickListener.OnItemClickListener(holder.itemView, bean.getName());
            }
        });
    }

    /**
     * May stay null; taps are then ignored.
     */
    private MyItemClickListener itemClickListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<TopicCommentBean.Items> dataList) {
        // Swaps the list reference only; both the rows and the last-row divider follow the new
        // list after a notify call.
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View view) {
            super(view);
            // Fills the five view fields from item_topic_comment; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击评论，回传评论人的名字
     */
    public interface MyItemClickListener {
        /**
         * Unlike the other adapters' callbacks, this one passes the commenter's name instead of a
         * position.
         */
        void OnItemClickListener(View view, String name);
    }
}
