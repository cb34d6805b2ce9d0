/*
 * Holds a single shared limit: the maximum thread count, fifteen.
 */
package com.yang.easyhttp.utils;

public class EasyConstants {
    /**
     * 最大线程数
     */
    public static final int MAX_THREAD_COUNT = 15;
}
