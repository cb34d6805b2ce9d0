/*
 * ShareSDK 的替身(stand-in):微信/QQ 第三方登录。没有真正的平台,showUser 给本机的该平台
 * 一个固定帐号(第一次生成的 id 存在 SharedPreferences 里,昵称"微信用户"/"QQ用户",头像用系统图标),
 * 在主线程回调 onComplete;getDb 取这个帐号。
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The account argument is ignored and no platform is contacted in this stub: it reuses one
     * local id per platform name from SharedPreferences and only ever calls onComplete, never
     * onError or onCancel.
     */
    public void showUser(String account) {
        SharedPreferences sp = ShareSDK.context.getSharedPreferences("sharesdk_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(name, id).commit();
        }
        db.userId = id;
        db.userName = ("Wechat".equals(name) ? "微信用户" : "QQ用户") + id.substring(0, 4);
        db.userIcon = "android.resource://android/" + android.R.drawable.sym_def_app_icon;
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.userName);
        res.put("icon", db.userIcon);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }
}
