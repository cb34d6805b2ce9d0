/*
 * 环信 SDK 的替身(stand-in):一条聊天消息,只在进程内保存。
 * createTxtSendMessage 建一条由当前用户发给 to 的文本消息,交给 EMChatManager.sendMessage 发送。
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    private String from;
    private String to;
    private Type type;
    private ChatType chatType = ChatType.Chat;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage();
        m.type = Type.TXT;
        m.body = new EMTextMessageBody(content);
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = to;
        return m;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /**
     * This stub takes strings only; the Hyphenate SDK also takes int, boolean, long and JSON
     * values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    // 没有这个扩展字段时抛出异常
    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) throw new HyphenateException("attribute " + key + " not found");
        return value;
    }
}
