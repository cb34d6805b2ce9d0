/*
 * Stand-in for EasyHttp's client manager (library not served): holds the application context and
 * the shared OkHttp client.
 */
package com.yang.easyhttp.manager;

import android.content.Context;

import okhttp3.OkHttpClient;

public class EasyHttpClientManager {

    private static final EasyHttpClientManager INSTANCE = new EasyHttpClientManager();

    private Context mContext;
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    public static EasyHttpClientManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
