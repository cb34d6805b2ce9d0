/*
 * Stand-in for EasyHttp's file helper (library not served): the default download folder.
 */
package com.yang.easyhttp.utils;

import android.content.Context;

import java.io.File;

public class EasyFileUtils {

    /**
     * 默认下载目录，以 "/" 结尾，不存在则创建
     */
    public static String getDefaultFilePath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
