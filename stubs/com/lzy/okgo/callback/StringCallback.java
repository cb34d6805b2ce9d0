/*
 * OkGo 的替身(stand-in):以字符串接收响应的回调,都在主线程调用。
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String body, Call call, Response response);

    // response 在网络失败时为 null
    public void onError(Call call, Response response, Exception e) {
    }

    /**
     * PostRequest in this stub never calls this, while OkGo calls it during uploads.
     */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
