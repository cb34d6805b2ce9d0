/*
 * ShareSDK 的替身(stand-in):没有分享平台服务,initSDK/stopSDK 只记下应用上下文;
 * getPlatform 给出第三方登录用的 Platform 替身("Wechat" 或 "QQ")。
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void stopSDK(Context ctx) {
        context = null;
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
