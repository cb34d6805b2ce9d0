/*
 * EaseUI 的替身(stand-in):聊天输入栏,一个输入框和"发送"按钮。
 * 点发送时把去掉首尾空格的非空文字交给 ChatInputMenuListener,并清空输入框。
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private final EditText editText;
    private ChatInputMenuListener listener;

    /**
     * Only the send callback exists here; EaseUI's listener also has callbacks such as
     * onBigExpressionClicked and onPressToSpeakBtnTouch.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (content.length() > 0 && listener != null) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }
}
