/*
 * Network check used by the presenters before each request.
 */
package com.calbetra.yoga.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether the active network is connected. It asks the application context's connectivity
 * service and returns false when that service or its active network info is null.
 */
public class NetUtil {

    /**
     * 是否有可用网络（当前网络已连接）
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
