/*
 * Feeds a RecyclerView list of chat conversations, one row per bean, inflated from the
 * conversation item layout. On bind, the bean's user name is used to fetch the user profile from
 * EaseUI and the conversation from the Hyphenate chat client. The row shows the avatar through
 * Glide, the nickname, a preview of the last message and its time as formatted by getTime. Clicks
 * on the row's layout reach the listener given to setOnItemClickListener. setData only replaces
 * the list reference and does not tell the RecyclerView about the change.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.Type;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.calbetra.yoga.R;
import com.calbetra.yoga.data.bean.UserConversationsBean;

import java.util.List;

/**
 * 我的消息适配器
 */

public class UserConversationsAdapter extends RecyclerView.Adapter<UserConversationsAdapter.MyViewHolder> {

    private Context mContext;
    private List<UserConversationsBean> mDataList;
    private MyItemClickListener itemClickListener;

    public UserConversationsAdapter(Context context, List<UserConversationsBean> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public UserConversationsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_conversations, parent, false);
        return new UserConversationsAdapter.MyViewHolder(view);
    }

    /**
     * Compares the calendar day of msgTime with today's, both formatted as yyyy/MM/dd in the
     * default time zone. A message from today shows only hour and minute, and any other shows the
     * date as well. The kk pattern counts hours from 1 to 24, so a message at 00:30 shows as
     * 24:30.
     */
    public String getTime(long msgTime) {
        String now = (String) DateFormat.format("yyyy/MM/dd", System.currentTimeMillis());
        String msgDate = (String) DateFormat.format("yyyy/MM/dd", msgTime);
        if (now.equals(msgDate)) {
            return DateFormat.format("kk:mm", msgTime).toString();
        } else {
            return DateFormat.format("yyyy/MM/dd kk:mm", msgTime).toString();
        }
    }

    @Override
    public void onBindViewHolder(final UserConversationsAdapter.MyViewHolder holder, final int position) {
        final UserConversationsBean bean = mDataList.get(position);
        // The same user name keys both the profile lookup and the conversation lookup.
        EaseUser eu = EaseUI.getInstance().getUserProfileProvider().getUser(bean.getUserName());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(bean.getUserName());
        EMMessage last = conversation.getLastMessage();
        Type type = last.getType();
        holder.mTvTime.setText(getTime(last.getMsgTime()));
        // Message types other than image, location and text show no preview text, so a recycled
        // view does not keep another conversation's.
        if (type == Type.IMAGE) {
            holder.mTvLastMsg.setText("[图片]");
        } else if (type == Type.LOCATION) {
            holder.mTvLastMsg.setText("[定位]");
        } else if (type == Type.TXT) {
            EMTextMessageBody textMsg = (EMTextMessageBody) last.getBody();
            holder.mTvLastMsg.setText(textMsg.getMessage());
        } else {
            holder.mTvLastMsg.setText("");
        }
        // The avatar from the profile is written back into the bean before Glide loads it. The
        // placeholder shows while the image is loading.
        bean.setIcon(eu.getAvatar());
        Glide.with(mContext)
                .load(bean.getIcon())
                .placeholder(R.drawable.ease_default_avatar)
                .into(holder.mImgIcon);
        holder.mTvName.setText(eu.getNickname());
        // The user name is stored as the layout's tag, so code holding only the clicked view can
        // tell which conversation it belongs to.
        holder.relativeLayout.setTag(bean.getUserName());
        // The divider is hidden only under the last row. The else branch is needed because holders
        // are recycled. For example, with 3 items position 2 hides it, and the same holder reused
        // for position 0 must show it again.
        if (position == mDataList.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        // The position is read from the holder at click time rather than captured at bind, so it
        // follows later moves of the row. Clicks do nothing until a listener is set.
        holder.relativeLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<UserConversationsBean> data) {
        mDataList = data;
    }

    /**
     * ButterKnife assigns these package-private fields through the generated binding, so they
     * cannot be private.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_msg)
        RelativeLayout relativeLayout;
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_last_msg)
        TextView mTvLastMsg;
        @BindView(R.id.tv_time)
        TextView mTvTime;//消息时间
        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called with the row's item view and its layout position rather than with the bean.
     */
    public interface MyItemClickListener {
        public void OnItemClickListener(View view, int position);
    }
}
