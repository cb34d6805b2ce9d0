/*
 * 会话列表的一行，由本地环信会话生成，不来自服务器。
 */
package com.calbetra.yoga.data.bean;

/**
 * 一个会话。
 */
public class UserConversationsBean {

    /**
     * Both fields start null and are filled through the setters when a row is built from a local
     * conversation.
     */
    private String icon;
    /**
     * The userName is the shown name.
     */
    private String userName;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
