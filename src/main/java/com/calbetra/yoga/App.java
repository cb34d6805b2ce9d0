/*
 * Application subclass that sets up every library the app relies on, once per process, and exposes
 * the application context and the shared cache manager through static getters. attachBaseContext
 * runs first and installs MultiDex. onCreate then stores the instance and initialises the HTTP
 * client, logger, constants, preferences, cache, database, sharing and chat SDKs, and finally
 * applies global OkGo settings. The static getters return null until onCreate has run.
 */
package com.calbetra.yoga;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.UserProfileProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.yang.easyhttp.EasyHttpClient;
import com.calbetra.yoga.cache.CacheManager;
import com.calbetra.yoga.utils.PreferenceUtil;

import java.io.IOException;
import java.util.logging.Level;

public class App extends Application {

    private String YOUR_TAG = "WaterIOT_Android";

    /**
     * Set at the start of onCreate so getAppContext can serve code that runs during the rest of
     * the initialisation.
     */
    private static App mApp;

    private static CacheManager _cacheManager;

    public int position;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        EasyHttpClient.init(this);
        EasyHttpClient.initDownloadEnvironment(2);
        Logger.init(YOUR_TAG);
        // A failure inside Constant.init is only printed, so startup continues with whatever
        // constants were already set.
        try {
            Constant.init(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PreferenceUtil.init(this);
        _cacheManager = CacheManager.getInstance(this);
        FlowManager.init(this);
        ShareSDK.initSDK(this);
        initHyphenate(this);
        OkGo.init(this);

        // Global defaults for every OkGo request: 60-second connect, read and write timeouts, no
        // caching, up to three retries and a persistent cookie store. Any exception while
        // configuring is printed and ignored.
        try {
            OkGo.getInstance()
                    //打开调试开关,可在 LogCat 中按 TAG OkGo 筛选请求 log
                    .debug("OkGo", Level.INFO, true)
                    .setConnectTimeout(60000)   //全局的连接超时时间
                    .setReadTimeOut(60000)       //全局的读取超时时间
                    .setWriteTimeOut(60000)      //全局的写入超时时间
                    //全局统一设置缓存模式
                    .setCacheMode(CacheMode.NO_CACHE)
                    //全局统一设置缓存时间
                    .setCacheTime(-1)
                    .setRetryCount(3)
                    .setCookieStore(new PersistentCookieStore());            //cookie持久化存储
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHyphenate(Context context) {
        EMOptions options = new EMOptions();
        // 添加好友时需要验证
        options.setAcceptInvitationAlways(false);
        //是否自动登录
        options.setAutoLogin(false);

        //初始化
        EaseUI.getInstance().init(context, options);
        EaseUI.getInstance().setUserProfileProvider(new UserProfileProvider(this));
    }

    public static Context getAppContext() {
        return mApp;
    }

    /**
     * Synchronized, but it only reads the field, which is written once in onCreate.
     */
    public static synchronized CacheManager getCacheManager() {
        return _cacheManager;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes stored in them can load
        // during initialisation.
        MultiDex.install(this);
    }
}
