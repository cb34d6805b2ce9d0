/*
 * EaseUI 的替身(stand-in):显示与一个用户的会话消息,每条一行,自己发的靠右,对方的靠左。
 * init 指定对方用户名,refresh 按 EMChatManager 里的会话重画并滚到最后一条。
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatMessageList extends RelativeLayout {
    private final ScrollView scrollView;
    private final LinearLayout listView;
    private String toChatUsername;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes only the user name; EaseUI's init also takes the chat type and a custom chat-row
     * provider.
     */
    public void init(String toChatUsername) {
        this.toChatUsername = toChatUsername;
        refresh();
    }

    public void refresh() {
        listView.removeAllViews();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation == null) return;
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (EMMessage m : conversation.getAllMessages()) {
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            // Non-text messages get a placeholder, where EaseUI draws image, voice and other rows.
            row.setText(m.getType() == EMMessage.Type.TXT ? ((EMTextMessageBody) m.getBody()).getMessage() : "[消息]");
            row.setGravity(toChatUsername.equals(m.getFrom()) ? Gravity.LEFT : Gravity.RIGHT);
            listView.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        scrollView.post(() -> scrollView.fullScroll(FOCUS_DOWN));
    }
}
