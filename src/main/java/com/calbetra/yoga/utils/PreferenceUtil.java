/*
 * Static access to the app's one SharedPreferences file (token, saved login, ad video url ...).
 * init must run first (App.onCreate). Writes use commit(), so they are on disk when they return.
 */
package com.calbetra.yoga.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("yoga", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static boolean commitString(String key, String value) {
        return sPreferences.edit().putString(key, value).commit();
    }

    public static boolean commitBoolean(String key, boolean value) {
        return sPreferences.edit().putBoolean(key, value).commit();
    }
}
