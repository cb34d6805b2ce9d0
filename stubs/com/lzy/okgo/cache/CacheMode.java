/*
 * OkGo 的替身(stand-in):缓存模式。本替身只有不缓存。
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
