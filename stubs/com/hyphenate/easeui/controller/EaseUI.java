/*
 * EaseUI 的替身(stand-in):保存应用上下文、用户资料提供者和新消息提醒器。
 * 聊天 SDK(EMClient)的替身不需要初始化。
 */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    private EaseUserProfileProvider userProfileProvider;
    private EaseNotifier notifier;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);

        void saveOrUpdate(String username, String nickname);
    }

    public static EaseUI getInstance() {
        return instance;
    }

    // 每个进程只初始化一次
    public synchronized boolean init(Context context, EMOptions options) {
        // options is ignored in this stub, whereas EaseUI's init passes it to EMClient to start
        // the chat SDK.
        if (notifier == null) {
            notifier = new EaseNotifier(context.getApplicationContext());
        }
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
