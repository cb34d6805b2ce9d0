/*
 * OkGo 的替身(stand-in):全局设置(超时、重试次数、cookie、调试日志)落到一个 OkHttpClient 上,
 * post 给出 PostRequest,由它交 OkHttp 真正发请求。本替身不缓存。
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkGo {
    private static Application context;
    private static OkGo instance;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private int retryCount;
    private boolean printException;

    public static void init(Application app) {
        context = app;
    }

    /**
     * Returns null when init has not been called, while OkGo throws an IllegalStateException
     * asking for init first.
     */
    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPrintException() {
        return printException;
    }

    // 请求按 tag 在 Logcat 打印
    public synchronized OkGo debug(String tag, Level level, boolean isPrintException) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.i(tag, message));
        // The level argument is ignored, and only BASIC lines are logged, whereas OkGo's own
        // logger also prints request and response bodies.
        builder.addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.BASIC));
        printException = isPrintException;
        client = null;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long ms) {
        builder.connectTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long ms) {
        builder.readTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long ms) {
        builder.writeTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    // 本替身不缓存,只有 NO_CACHE
    public OkGo setCacheMode(CacheMode mode) {
        return this;
    }

    /**
     * The time is dropped here, while OkGo keeps it as the default cache lifetime.
     */
    public OkGo setCacheTime(long ms) {
        return this;
    }

    // 网络失败后再试的次数
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public synchronized OkGo setCookieStore(CookieStore store) {
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                store.saveCookie(url, cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return store.loadCookie(url);
            }
        });
        client = null;
        return this;
    }
}
