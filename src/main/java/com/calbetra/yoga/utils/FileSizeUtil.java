/*
 * Size of a file or of a whole folder, in a chosen unit (used to refuse videos over 30 MB).
 */
package com.calbetra.yoga.utils;

import java.io.File;

public class FileSizeUtil {

    /**
     * 获取文件或文件夹大小，sizeType 为单位（1 B, 2 KB, 3 MB, 4 GB）；文件不存在时为 0。
     * Example: a 5 242 880 byte file with sizeType 3 gives 5.0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = getSize(new File(filePath));
        switch (sizeType) {
            case 2:
                return size / 1024;
            case 3:
                return size / 1024 / 1024;
            case 4:
                return size / 1024 / 1024 / 1024;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
