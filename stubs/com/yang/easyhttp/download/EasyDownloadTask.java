/*
 * Stand-in for EasyHttp's download task (library not served): downloads its url with OkHttp on a
 * manager thread into filePath + fileName, continuing a partial file with a Range request, and
 * reports each state to its listener on the main thread.
 */
package com.yang.easyhttp.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yang.easyhttp.manager.EasyHttpClientManager;
import com.yang.easyhttp.utils.EasyFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EasyDownloadTask {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private EasyTaskEntity mTaskEntity;
    private volatile EasyDownloadTaskListener mListener;
    // 每次排队或暂停加一，旧的下载线程据此停下
    private int mRun;

    public EasyDownloadTask(EasyTaskEntity taskEntity) {
        mTaskEntity = taskEntity;
    }

    public EasyTaskEntity getTaskEntity() {
        return mTaskEntity;
    }

    public void setDownloadTaskListener(EasyDownloadTaskListener listener) {
        mListener = listener;
    }

    private static boolean isRunning(int status) {
        return status >= EasyTaskEntity.QUEUE && status <= EasyTaskEntity.DOWNLOADING;
    }

    synchronized void queue(Executor executor) {
        if (isRunning(mTaskEntity.getTaskStatus())) {
            return;
        }
        final int run = ++mRun;
        changeTo(EasyTaskEntity.QUEUE);
        executor.execute(() -> download(run));
    }

    synchronized void pause() {
        if (isRunning(mTaskEntity.getTaskStatus())) {
            mRun++;
            changeTo(EasyTaskEntity.PAUSE);
        }
    }

    private synchronized boolean moveTo(int run, int status) {
        if (run != mRun) {
            return false;
        }
        changeTo(status);
        return true;
    }

    private void changeTo(final int status) {
        mTaskEntity.setTaskStatus(status);
        if (status != EasyTaskEntity.DOWNLOADING) {
            EasyDownloadManager.getInstance().save(mTaskEntity);
        }
        HANDLER.post(() -> {
            EasyDownloadTaskListener l = mListener;
            if (l == null) {
                return;
            }
            switch (status) {
                case EasyTaskEntity.QUEUE:
                    l.onQueue(this);
                    break;
                case EasyTaskEntity.CONNECTING:
                    l.onConnecting(this);
                    break;
                case EasyTaskEntity.DOWNLOAD_START:
                    l.onDownloadStart(this);
                    break;
                case EasyTaskEntity.DOWNLOADING:
                    l.onDownloading(this);
                    break;
                case EasyTaskEntity.PAUSE:
                    l.onPause(this);
                    break;
                case EasyTaskEntity.CANCEL:
                    l.onCancel(this);
                    break;
                case EasyTaskEntity.FINISH:
                    l.onFinish(this);
                    break;
                default:
                    l.onError(this, status);
                    break;
            }
        });
    }

    private void download(int run) {
        EasyTaskEntity entity = mTaskEntity;
        if (!moveTo(run, EasyTaskEntity.CONNECTING)) {
            return;
        }
        String dir = TextUtils.isEmpty(entity.getFilePath())
                ? EasyFileUtils.getDefaultFilePath(EasyHttpClientManager.getInstance().getContext())
                : entity.getFilePath();
        File file = new File(dir, entity.getFileName());
        long done = file.exists() ? file.length() : 0;
        Request request = new Request.Builder().url(entity.getUrl())
                .header("Range", "bytes=" + done + "-").build();
        try (Response response = EasyHttpClientManager.getInstance().getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (response.code() == 416 && done > 0) {
                // 文件已完整
                entity.setCompletedSize(done);
                entity.setTotalSize(done);
                moveTo(run, EasyTaskEntity.FINISH);
                return;
            }
            if (!response.isSuccessful() || body == null) {
                moveTo(run, EasyTaskEntity.REQUEST_ERROR);
                return;
            }
            boolean append = response.code() == 206;
            if (!append) {
                done = 0;
            }
            long length = body.contentLength();
            entity.setCompletedSize(done);
            entity.setTotalSize(length < 0 ? -1 : done + length);
            if (!moveTo(run, EasyTaskEntity.DOWNLOAD_START)) {
                return;
            }
            FileOutputStream out;
            try {
                file.getParentFile().mkdirs();
                out = new FileOutputStream(file, append);
            } catch (IOException e) {
                moveTo(run, EasyTaskEntity.STORAGE_ERROR);
                return;
            }
            try {
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                long last = 0;
                while (true) {
                    int n;
                    try {
                        n = in.read(buffer);
                    } catch (IOException e) {
                        moveTo(run, EasyTaskEntity.REQUEST_ERROR);
                        return;
                    }
                    if (n == -1) {
                        break;
                    }
                    synchronized (this) {
                        if (run != mRun) {
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                    done += n;
                    entity.setCompletedSize(done);
                    long now = System.currentTimeMillis();
                    if (now - last > 200) {
                        last = now;
                        if (!moveTo(run, EasyTaskEntity.DOWNLOADING)) {
                            return;
                        }
                    }
                }
            } catch (IOException e) {
                moveTo(run, EasyTaskEntity.STORAGE_ERROR);
                return;
            } finally {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            entity.setTotalSize(done);
            moveTo(run, EasyTaskEntity.FINISH);
        } catch (IOException e) {
            moveTo(run, EasyTaskEntity.REQUEST_ERROR);
        }
    }
}
