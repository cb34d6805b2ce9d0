/*
 * Stand-in for EasyHttp's download listener (library not served); called on the main thread.
 */
package com.yang.easyhttp.download;

public interface EasyDownloadTaskListener {
    void onQueue(EasyDownloadTask task);

    void onConnecting(EasyDownloadTask task);

    void onDownloadStart(EasyDownloadTask task);

    void onDownloading(EasyDownloadTask task);

    void onPause(EasyDownloadTask task);

    void onCancel(EasyDownloadTask task);

    void onFinish(EasyDownloadTask task);

    void onError(EasyDownloadTask task, int errorCode);
}
