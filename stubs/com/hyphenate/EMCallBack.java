/*
 * 环信 SDK 的替身(stand-in):登录等异步操作的回调。
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
