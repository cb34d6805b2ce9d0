/*
 * 环信 SDK 的替身(stand-in):群组管理。本替身没有群组,加载为空操作。
 */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
