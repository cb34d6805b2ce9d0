/*
 * 环信 SDK 的替身(stand-in):消息体的基类。
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
