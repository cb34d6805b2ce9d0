/*
 * Fills process-wide static strings from the package manager and the cache directories. App calls
 * init once at startup, and the fields stay null until then.
 */
package com.calbetra.yoga;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.IOException;

public class Constant {

    public static String TERMINAL_TYPE;
    public static String APP_VERSION;
    public static String PACKAGE_NAME;
    public static String API_VERSION;
    public static String JIGUANGCODE = "YOUR_JIGUANG_CODE";

    public static String PATH_SYSTEM_CACHE;
    public static String PATH_TEMP;

    public static void init(Context context) throws IOException {
        try {
            PackageInfo pk = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            APP_VERSION = pk.versionName;
            PACKAGE_NAME = pk.packageName;

        } catch (Exception e) {
            // If the package lookup fails, the version falls back to 1.0.0 and PACKAGE_NAME is
            // left unset.
            APP_VERSION = "1.0.0";
        }
        try {
            // getExternalCacheDir can return null when external storage is unavailable; the
            // resulting exception switches to the internal cache directory.
            PATH_SYSTEM_CACHE = context.getExternalCacheDir().getPath() + "/system";
        } catch (Exception e) {
            PATH_SYSTEM_CACHE = context.getCacheDir().getPath() + "/system";
        }
        // Derived from the chosen cache root, so <cache>/system gives <cache>/system/temp/ with a
        // trailing slash.
        PATH_TEMP = PATH_SYSTEM_CACHE + "/temp/";
    }
}
