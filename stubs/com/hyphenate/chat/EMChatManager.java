/*
 * 环信 SDK 的替身(stand-in):会话和消息保存在本进程内存里,不连聊天服务器。
 * sendMessage 把消息加入与对方的会话并通知已注册的消息监听:发给当前用户的消息算收到
 * (onMessageReceived),其他算已送达(onMessageDelivered)。
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    // 会话都在内存里,无需加载
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    // 没有与该用户的消息时为 null
    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        boolean received = message.getTo() != null && message.getTo().equals(me);
        String peer = received ? message.getFrom() : message.getTo();
        synchronized (this) {
            EMConversation c = conversations.get(peer);
            if (c == null) {
                c = new EMConversation(peer);
                conversations.put(peer, c);
            }
            c.appendMessage(message);
        }
        List<EMMessage> list = new ArrayList<>();
        list.add(message);
        for (EMMessageListener l : listeners) {
            if (received) {
                l.onMessageReceived(list);
            } else {
                l.onMessageDelivered(list);
            }
        }
    }
}
