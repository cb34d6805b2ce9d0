/*
 * 环信 SDK 的替身(stand-in):会话和消息按用户保存在本进程内存里,不连聊天服务器。
 * sendMessage 把消息加入收发双方各自与对方的会话并通知已注册的消息监听:发给当前用户的消息算收到
 * (onMessageReceived),其他算已送达(onMessageDelivered)。会话查询只看当前用户的。
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    // 用户名 -> (对方用户名 -> 会话)
    private final Map<String, Map<String, EMConversation>> users = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    // 会话都在内存里,无需加载
    public void loadAllConversations() {
    }

    private Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> c = users.get(user);
        if (c == null) {
            c = new LinkedHashMap<>();
            users.put(user, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(of(EMClient.getInstance().getCurrentUser()));
    }

    // 没有与该用户的消息时为 null
    public synchronized EMConversation getConversation(String username) {
        return of(EMClient.getInstance().getCurrentUser()).get(username);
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
        synchronized (this) {
            append(message.getFrom(), message.getTo(), message);
            append(message.getTo(), message.getFrom(), message);
        }
        List<EMMessage> list = new ArrayList<>();
        list.add(message);
        // Listeners run at once on the sending thread in this stub, unlike the Hyphenate SDK,
        // which calls them from its own thread; a message sent to oneself counts as received.
        for (EMMessageListener l : listeners) {
            if (received) {
                l.onMessageReceived(list);
            } else {
                l.onMessageDelivered(list);
            }
        }
    }

    private void append(String owner, String peer, EMMessage message) {
        EMConversation c = of(owner).get(peer);
        if (c == null) {
            c = new EMConversation(peer);
            of(owner).put(peer, c);
        }
        c.appendMessage(message);
    }
}
