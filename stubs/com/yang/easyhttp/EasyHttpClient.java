/*
 * Stand-in for EasyHttp's entry point (library not served): keeps the application context and
 * starts the download manager with the given number of download threads.
 */
package com.yang.easyhttp;

import android.content.Context;

import com.yang.easyhttp.download.EasyDownloadManager;
import com.yang.easyhttp.manager.EasyHttpClientManager;

public class EasyHttpClient {

    public static void init(Context context) {
        EasyHttpClientManager.getInstance().init(context);
    }

    public static void initDownloadEnvironment(int threadCount) {
        EasyDownloadManager.getInstance().init(threadCount);
    }
}
