/*
 * Stand-in for EasyHttp's download manager (library not served): the tasks by download id, run on
 * a fixed pool of download threads; each task's state is kept in SharedPreferences so finished and
 * paused downloads are found again after a restart.
 */
package com.yang.easyhttp.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.yang.easyhttp.manager.EasyHttpClientManager;
import com.yang.easyhttp.utils.EasyConstants;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EasyDownloadManager {

    private static final EasyDownloadManager INSTANCE = new EasyDownloadManager();

    private final Map<String, EasyDownloadTask> mTasks = new ConcurrentHashMap<>();
    private final Gson mGson = new Gson();
    private ExecutorService mExecutor = Executors.newFixedThreadPool(2);

    public static EasyDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 设置下载线程数，并恢复保存过的任务（未完成的记为暂停）
     */
    public void init(int threadCount) {
        mExecutor.shutdown();
        mExecutor = Executors.newFixedThreadPool(Math.max(1, Math.min(threadCount, EasyConstants.MAX_THREAD_COUNT)));
        mTasks.clear();
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        for (Object json : prefs.getAll().values()) {
            EasyTaskEntity entity = mGson.fromJson(String.valueOf(json), EasyTaskEntity.class);
            if (entity.getTaskStatus() >= EasyTaskEntity.QUEUE && entity.getTaskStatus() <= EasyTaskEntity.DOWNLOADING) {
                entity.setTaskStatus(EasyTaskEntity.PAUSE);
            }
            mTasks.put(entity.getDownloadId(), new EasyDownloadTask(entity));
        }
    }

    public EasyDownloadTask getTask(String downloadId) {
        return downloadId == null ? null : mTasks.get(downloadId);
    }

    public void addTask(EasyDownloadTask task) {
        String id = task.getTaskEntity().getDownloadId();
        if (id != null) {
            mTasks.put(id, task);
        }
        task.queue(mExecutor);
    }

    public void pauseTask(EasyDownloadTask task) {
        task.pause();
    }

    public void resumeTask(EasyDownloadTask task) {
        addTask(task);
    }

    void save(EasyTaskEntity entity) {
        SharedPreferences prefs = prefs();
        if (prefs != null && entity.getDownloadId() != null) {
            prefs.edit().putString(entity.getDownloadId(), mGson.toJson(entity)).apply();
        }
    }

    private SharedPreferences prefs() {
        Context context = EasyHttpClientManager.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("easy_download", Context.MODE_PRIVATE);
    }
}
