/*
 * Stand-in for EasyHttp's download record (library not served): url, id, file and progress.
 * taskStatus: 0 INIT, 1 QUEUE, 2 CONNECTING, 3 DOWNLOAD_START, 4 DOWNLOADING, 5 PAUSE, 6 CANCEL,
 * 7 REQUEST_ERROR, 8 STORAGE_ERROR, 9 FINISH. An empty filePath means the default folder.
 */
package com.yang.easyhttp.download;

public class EasyTaskEntity {

    public static final int INIT = 0;
    public static final int QUEUE = 1;
    public static final int CONNECTING = 2;
    public static final int DOWNLOAD_START = 3;
    public static final int DOWNLOADING = 4;
    public static final int PAUSE = 5;
    public static final int CANCEL = 6;
    public static final int REQUEST_ERROR = 7;
    public static final int STORAGE_ERROR = 8;
    public static final int FINISH = 9;

    private String downloadId;
    private String url;
    private String filePath = "";
    private String fileName;
    private volatile int taskStatus = INIT;
    private volatile long completedSize;
    private volatile long totalSize;

    public String getDownloadId() {
        return downloadId;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public static class Builder {
        private EasyTaskEntity entity = new EasyTaskEntity();

        public Builder url(String url) {
            entity.url = url;
            return this;
        }

        public Builder downloadId(String downloadId) {
            entity.downloadId = downloadId;
            return this;
        }

        public Builder fileName(String fileName) {
            entity.fileName = fileName;
            return this;
        }

        public EasyTaskEntity build() {
            return entity;
        }
    }
}
