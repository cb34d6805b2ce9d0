/*
 * 环信 SDK 的替身(stand-in):断线错误码。
 */
package com.hyphenate;

public class EMError {
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
}
