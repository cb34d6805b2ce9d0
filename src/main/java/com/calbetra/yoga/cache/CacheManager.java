/*
 * App-wide key -> object cache (user, profile, search history, banners). Values are kept in memory
 * and written as Gson JSON, one file per key under Constant.PATH_SYSTEM_CACHE, so they survive a
 * restart. put runs on an io thread (RxUtils.saveData) while get runs on the main thread.
 */
package com.calbetra.yoga.cache;

import android.content.Context;

import com.calbetra.yoga.Constant;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {

    private static CacheManager sInstance;

    private final Map<String, Object> mMemory = new ConcurrentHashMap<>();
    private final Gson mGson = new Gson();
    private final File mDir;

    private CacheManager(Context context) {
        mDir = new File(Constant.PATH_SYSTEM_CACHE != null
                ? Constant.PATH_SYSTEM_CACHE : context.getCacheDir().getPath() + "/system");
        mDir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CacheManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 保存对象：先放内存，再写文件。返回是否写盘成功（内存中总会更新）。
     */
    public boolean put(String key, Object value) {
        mMemory.put(key, value);
        String json = mGson.toJson(value);
        synchronized (this) {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(mDir, key)), "UTF-8")) {
                writer.write(json);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 取对象，没有时返回 null。Example: get("userBean", UserBean.class) after a restart reads
     * the file written by the last login.
     */
    public <T> T get(String key, Class<T> clazz) {
        Object value = mMemory.get(key);
        if (value == null) {
            synchronized (this) {
                File file = new File(mDir, key);
                if (!file.exists()) {
                    return null;
                }
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    value = mGson.fromJson(reader, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            if (value == null) {
                return null;
            }
            mMemory.put(key, value);
        }
        // Same key read as another class: convert through JSON.
        return clazz.isInstance(value) ? clazz.cast(value) : mGson.fromJson(mGson.toJson(value), clazz);
    }
}
