/*
 * One-to-one chat with the user named by the intent's "username" extra. The title bar shows that
 * user's nickname from EaseUI's profile provider; the message list shows the conversation; the
 * input menu sends text. Each sent message carries the attribute "nickName" with the sender's own
 * name (the cached "userInfo" name, or the uid when it is not loaded yet), which the receiving
 * HomeTabActivity stores as the sender's nickname. While the screen is visible it listens for
 * messages and redraws the list when one of this conversation arrives.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.presenter.EasyChatPresenter;
import com.calbetra.yoga.view.EasyChatView;

import java.util.List;

/**
 * 聊天界面
 */
public class EasyChatActivity extends PresenterActivity<EasyChatPresenter> implements EasyChatView, EMMessageListener {

    @BindView(R.id.title_bar)
    EaseTitleBar title_bar;
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voice_recorder;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;

    /** 聊天对象的用户名（uid） */
    private String toChatUsername;

    public static void jumpTo(Context context, String username) {
        Intent intent = new Intent();
        intent.putExtra("username", username);
        intent.setClass(context, EasyChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_chat);
        ButterKnife.bind(this);

        toChatUsername = getIntent().getStringExtra("username");
        title_bar.setTitle(EaseUI.getInstance().getUserProfileProvider().getUser(toChatUsername).getNickname());
        title_bar.setLeftLayoutClickListener(v -> finish());
        messageList.init(toChatUsername);
        inputMenu.setChatInputMenuListener(content -> {
            EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
            //带上自己的昵称，对方收到后缓存
            message.setAttribute("nickName", myNickName());
            EMClient.getInstance().chatManager().sendMessage(message);
            messageList.refresh();
        });
    }

    /**
     * Example: with "userInfo" cached as name "小林" this gives "小林"; before the 个人 tab has
     * loaded it, the uid.
     */
    private String myNickName() {
        UserInfoBean info = App.getCacheManager().get("userInfo", UserInfoBean.class);
        if (info != null && info.getName() != null) {
            return info.getName();
        }
        return App.getCacheManager().get("userBean", UserBean.class).getUid();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        messageList.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    //收到消息，本会话的消息刷新列表（回调可能不在主线程）
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername.equals(message.getFrom())) {
                runOnUiThread(() -> messageList.refresh());
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    protected EasyChatPresenter createPresenter() {
        return new EasyChatPresenter(this, this);
    }

    @Override
    public void success() {

    }

    @Override
    public void successCancel() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {

    }
}
