/*
 * 环信 SDK 的替身(stand-in):与聊天服务器的连接状态监听。
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
