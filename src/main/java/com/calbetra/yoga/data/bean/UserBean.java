/*
 * 登录 / 注册结果 (request_token, third_request_token, user_register); 缓存为 "userBean"。
 */
package com.calbetra.yoga.data.bean;

/**
 * 当前用户: uid 也是环信聊天账号, token 存入 prefs "token"。
 */
public class UserBean {

    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
