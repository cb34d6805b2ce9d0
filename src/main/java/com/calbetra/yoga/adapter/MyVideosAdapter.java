/*
 * Shows one row per Videos item with a cover, a name and download controls, and drives each row's
 * download through the shared EasyDownloadManager. Each bind looks up the row's task by the video
 * id, paints the row from the task's status and percentage, and reattaches a listener through
 * responseUIListener so that later progress lands on that holder. The pay flag gates downloading
 * and playback, and the download-all flag makes binding itself queue or resume the task. setData
 * must run before the first bind, since that is where the manager is obtained.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yang.easyhttp.download.EasyDownloadManager;
import com.yang.easyhttp.download.EasyDownloadTask;
import com.yang.easyhttp.download.EasyDownloadTaskListener;
import com.yang.easyhttp.download.EasyTaskEntity;
import com.yang.easyhttp.manager.EasyHttpClientManager;
import com.yang.easyhttp.utils.EasyFileUtils;
import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.PlayListActivity;
import com.calbetra.yoga.data.bean.Videos;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyVideosAdapter extends RecyclerView.Adapter<MyVideosAdapter.MyViewHolder> {

    /**
     * Used for the Glide request, the toasts and launching PlayListActivity.
     */
    private Context mContext;
    private String file;
    /**
     * The caller's list object itself is held, so after changing it call setData or a notify
     * method to keep rows and getItemCount in step.
     */
    private List<Videos> mDataList;

    /**
     * Null until setData runs, while every bind and click dereferences it.
     */
    private EasyDownloadManager mDownloadManager;
    /**
     * When true, binding a row also queues or resumes that row's download.
     */
    private boolean isAllDownload = false;
    /**
     * "0" blocks downloads and playback with a toast, and any other value allows them. It starts
     * at "0", so nothing is allowed until setIsPay changes it.
     */
    private String is_pay = "0";

    public MyVideosAdapter(Context context, List<Videos> datas) {
        this.mContext = context;
        this.mDataList = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the layout params are read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_videos, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Videos bean = mDataList.get(position);
        // The file name comes from the id, so id 42 gives "42.mp4"; the same name is used when a
        // task is built or reopened.
        final String fileName = bean.getId() + ".mp4";
        holder.mTvName.setText(bean.getName());
        // The tag is the URL, which the listener callbacks compare with the task URL.
        holder.itemView.setTag(bean.getUrl());
        final String url = bean.getUrl();
        bean.getId();
        // Tasks are looked up by the id as a string, and null means the manager holds no task for
        // this id.
        EasyDownloadTask task = mDownloadManager.getTask(String.valueOf(bean.getId()));
        holder.itemView.setTag(bean.getUrl());
        // Holders are recycled, so each bind first hides the progress widgets that an earlier row
        // may have left visible.
        holder.progress.setVisibility(View.GONE);
        holder.progressTxt.setVisibility(View.GONE);
        holder.mTvHao.setVisibility(View.GONE);
        //加载视频封面
        Glide.with(mContext).load(bean.getCover()).centerCrop().placeholder(R.drawable.gongdan_def).into(holder.mImgCover);

        // An existing task is shown only when the pay flag allows it; with "0", even a known task
        // falls through to the start-button branch below.
        if (task != null && !"0".equals(is_pay)) {
            EasyTaskEntity easyTaskEntity = task.getTaskEntity();


            String filePath;

            // An empty stored path falls back to the library's default directory, so file is that
            // directory plus fileName.
            if (TextUtils.isEmpty(easyTaskEntity.getFilePath())) {
                filePath = EasyFileUtils.getDefaultFilePath(EasyHttpClientManager.getInstance().getContext());
            } else {
                filePath = easyTaskEntity.getFilePath();
            }

            file = filePath + fileName;
            int status = easyTaskEntity.getTaskStatus();
            // Reattaching the listener to this holder makes later callbacks update the row now on
            // screen rather than the holder that started the task.
            responseUIListener(task, holder);
            // Computed once and used both as the bar value and as the label, for example "25" for
            // a quarter done.
            String progress = getPercent(easyTaskEntity.getCompletedSize(), easyTaskEntity.getTotalSize());

            holder.mTvBoFang.setVisibility(View.GONE);
            holder.button.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
            holder.progressTxt.setVisibility(View.VISIBLE);
            holder.mTvHao.setVisibility(View.VISIBLE);

            // Statuses 1 to 5, 7 and 8 all copy the percentage into bar and label, and 9 swaps the
            // progress widgets for mTvBoFang; any other status keeps the progress widgets visible
            // without setting their values.
            switch (status) {
                case 1:
                    holder.progress.setProgress(Integer.parseInt(progress));
                    holder.progressTxt.setText(progress);
                    break;
                case 2:
                    holder.progress.setProgress(Integer.parseInt(progress));
                    holder.progressTxt.setText(progress);
                    break;
                case 3:
                case 4:
                    holder.progress.setProgress(Integer.parseInt(progress));
                    holder.progressTxt.setText(progress);
                    break;
                case 5:
                    holder.progress.setProgress(Integer.parseInt(progress));
                    holder.progressTxt.setText(progress);
                    break;
                case 7:
                case 8:
                    holder.progress.setProgress(Integer.parseInt(progress));
                    holder.progressTxt.setText(progress);
                    break;
                case 9:
                    holder.mTvBoFang.setVisibility(View.VISIBLE);
                    holder.button.setVisibility(View.GONE);
                    holder.progress.setVisibility(View.GONE);
                    holder.progressTxt.setVisibility(View.GONE);
                    holder.mTvHao.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // Reset to zero and the start label so that a recycled holder shows no earlier
            // download; mTvHao stays hidden from the reset above.
            holder.button.setText(R.string.start);
            holder.progressTxt.setText("0");
            holder.progress.setProgress(0);
            holder.progressTxt.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.mTvBoFang.setVisibility(View.GONE);
            holder.button.setVisibility(View.VISIBLE);
        }
        //点击下载按钮监听
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pay check as the row click: "0" only shows a toast and leaves the download
                // untouched.
                if ("0".equals(is_pay)) {
                    Toast.makeText(mContext, "请先购买课程", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress widgets are shown before the status is read, so they appear
                    // even when the click pauses the task.
                    holder.button.setVisibility(View.GONE);
                    holder.progress.setVisibility(View.VISIBLE);
                    holder.progressTxt.setVisibility(View.VISIBLE);
                    holder.mTvHao.setVisibility(View.VISIBLE);

                    // Fetched again at click time because the task may have been created or
                    // changed since this row was bound.
                    EasyDownloadTask task = mDownloadManager.getTask(String.valueOf(bean.getId()));
                    if (task == null) {
                        // A new task gets its listener before addTask, so callbacks from the
                        // moment it is queued reach this holder.
                        task = new EasyDownloadTask(new EasyTaskEntity.Builder()
                                .url(url)
                                .downloadId(bean.getId())
                                .fileName(fileName)
                                .build());
                        responseUIListener(task, holder);
                        mDownloadManager.addTask(task);
                    } else {

                        EasyTaskEntity easyTaskEntity = task.getTaskEntity();
                        // Resetting the name keeps the stored entity on this row's id-based file
                        // name before the path is rebuilt.
                        easyTaskEntity.setFileName(fileName);

                        String filePath;
                        if (TextUtils.isEmpty(easyTaskEntity.getFilePath())) {
                            filePath = EasyFileUtils.getDefaultFilePath(EasyHttpClientManager.getInstance().getContext());
                        } else {
                            filePath = easyTaskEntity.getFilePath();
                        }
                        file = filePath + easyTaskEntity.getFileName();

                        int status = easyTaskEntity.getTaskStatus();
                        responseUIListener(task, holder);
                        // The click acts by status: 0, 6 and 8 add the task again, 1, 2 and 4
                        // pause it, 5 resumes it, and any other status does nothing.
                        switch (status) {
                            case 0:
                                mDownloadManager.addTask(task);
                                break;
                            case 1:
                                mDownloadManager.pauseTask(task);
                                break;
                            case 2:
                                mDownloadManager.pauseTask(task);
                                break;
                            case 4:
                                mDownloadManager.pauseTask(task);
                                break;
                            case 5:
                                mDownloadManager.resumeTask(task);
                                break;
                            case 6:
                                mDownloadManager.addTask(task);
                                break;
                            case 8:
                                mDownloadManager.addTask(task);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

        // The whole row opens playback only when the pay flag is not "0".
        holder.itemView.setOnClickListener(view -> {
            if ("0".equals(is_pay)) {
                Toast.makeText(mContext, "请先购买课程", Toast.LENGTH_SHORT).show();
            } else {
                // Shadows the field on purpose to pass a one-item list, so playback starts at
                // index 0 with only this video; the bean keeps its id, so a download is found.
                List<Videos> mDataList = new ArrayList<>();
                mDataList.add(bean);
                PlayListActivity.jumpTo(mContext, mDataList, 0, true);
            }
        });
        // mTvBoFang passes the full list, with this row's position as the start index.
        holder.mTvBoFang.setOnClickListener(view -> PlayListActivity.jumpTo(mContext, mDataList, position, true));

        // In download-all mode each bind starts, resumes or re-queues this row's task; a running
        // download is left running, so scrolling a row back into view does not pause it.
        if (isAllDownload) {
            holder.button.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
            holder.progressTxt.setVisibility(View.VISIBLE);
            holder.mTvHao.setVisibility(View.VISIBLE);

            EasyDownloadTask downloadTask = mDownloadManager.getTask(String.valueOf(bean.getId()));
            // Same creation path as the button click: a missing task is built, given this holder's
            // listener and then added.
            if (downloadTask == null) {
                downloadTask = new EasyDownloadTask(new EasyTaskEntity.Builder()
                        .url(url)
                        .downloadId(bean.getId())
                        .fileName(fileName)
                        .build());
                responseUIListener(downloadTask, holder);
                mDownloadManager.addTask(downloadTask);
            } else {
                EasyTaskEntity easyTaskEntity = downloadTask.getTaskEntity();

                String filePath;
                if (TextUtils.isEmpty(easyTaskEntity.getFilePath())) {
                    filePath = EasyFileUtils.getDefaultFilePath(EasyHttpClientManager.getInstance().getContext());
                } else {
                    filePath = easyTaskEntity.getFilePath();
                }
                file = filePath + fileName;
                int status = easyTaskEntity.getTaskStatus();
                responseUIListener(downloadTask, holder);
                // Like the button click, except that 1, 2 and 4 (running) are not paused, and
                // status 9 shows the play entry instead of acting on the task.
                switch (status) {
                    case 0:
                        mDownloadManager.addTask(downloadTask);
                        break;
                    case 1:
                    case 2:
                    case 4:
                        break;
                    case 5:
                        mDownloadManager.resumeTask(downloadTask);
                        break;
                    case 6:
                        mDownloadManager.addTask(downloadTask);
                        break;
                    case 8:
                        mDownloadManager.addTask(downloadTask);
                        break;
                    case 9:
                        holder.button.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.GONE);
                        holder.progressTxt.setVisibility(View.GONE);
                        holder.mTvHao.setVisibility(View.GONE);
                        holder.mTvBoFang.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sets the task's listener to one tied to holder. Every callback that changes the row first
     * checks that the holder's tag still equals the task's URL, because a recycled holder may by
     * then show another video and must not take this task's progress.
     */
    private void responseUIListener(final EasyDownloadTask task, final MyViewHolder holder) {
        final EasyTaskEntity taskEntity = task.getTaskEntity();
        task.setDownloadTaskListener(new EasyDownloadTaskListener() {
            // onQueue, onConnecting and onPause do nothing, so a paused row keeps the last
            // percentage it showed.
            @Override
            public void onQueue(EasyDownloadTask task) {

            }

            @Override
            public void onConnecting(EasyDownloadTask task) {

            }

            @Override
            public void onDownloadStart(EasyDownloadTask task) {
                // Start and each progress update do the same thing: show the progress widgets,
                // hide the button and write the percentage into both bar and label.
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.progress.setVisibility(View.VISIBLE);
                    holder.progressTxt.setVisibility(View.VISIBLE);
                    holder.mTvHao.setVisibility(View.VISIBLE);
                    holder.button.setVisibility(View.GONE);
                    holder.progress.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                    holder.progressTxt.setText(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize()));
                }
            }

            @Override
            public void onDownloading(EasyDownloadTask task) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                        holder.progress.setVisibility(View.VISIBLE);
                        holder.progressTxt.setVisibility(View.VISIBLE);
                        holder.mTvHao.setVisibility(View.VISIBLE);
                        holder.button.setVisibility(View.GONE);
                        holder.progress.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                        holder.progressTxt.setText(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize()));
                    }
                }
            }

            @Override
            public void onPause(EasyDownloadTask task) {

            }

            @Override
            public void onCancel(EasyDownloadTask task) {
                // A cancel resets bar and label to zero but leaves their visibility as it was.
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.progressTxt.setText("0");
                    holder.progress.setProgress(0);
                }
            }

            @Override
            public void onFinish(EasyDownloadTask task) {
                // On finish the progress widgets give way to mTvBoFang, and setClickable
                // re-enables the button, which stays hidden.
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.button.setClickable(true);
                    holder.button.setVisibility(View.GONE);
                    holder.progress.setVisibility(View.GONE);
                    holder.progressTxt.setVisibility(View.GONE);
                    holder.mTvHao.setVisibility(View.GONE);
                    holder.mTvBoFang.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(EasyDownloadTask task, int errorCode) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    // Error code 7 shows request_error and 8 shows storage_error; other codes show
                    // nothing.
                    switch (errorCode) {
                        case 7:
                            Toast.makeText(mContext, R.string.request_error, Toast.LENGTH_SHORT).show();
                            break;
                        case 8:
                            Toast.makeText(mContext, R.string.storage_error, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }


    /**
     * Returns completed over total as a whole-number percent string, which callers also pass to
     * Integer.parseInt. For 512 of 2048 bytes, 0.25 * 100 = 25.0 formats as "25"; for 1 of 3,
     * 33.33 formats as "33".
     */
    private String getPercent(long completedSize, long totalSize) {
        String percent;
        // A total of zero or less, for example before the size is known, gives "0" instead of
        // dividing by it.
        if (totalSize > 0) {
            double sizes = completedSize / (double) totalSize * 100;
            // Pattern "0" prints no decimals and rounds half to even, so 12.5 gives "12" and 13.5
            // gives "14".
            DecimalFormat df = new DecimalFormat("0");
            percent = df.format(sizes);
        } else {
            percent = "0";
        }

        return percent;
    }

    /**
     * Follows the list from the constructor or from the latest setData.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the list and asks for a rebind, then fetches the manager. The rebind runs on a
     * later layout pass, by which point mDownloadManager is set; a bind that runs before the first
     * setData call would find it null.
     */
    public void setData(List<Videos> datas) {
        this.mDataList = datas;
        notifyDataSetChanged();

        mDownloadManager = EasyDownloadManager.getInstance();
    }

    /**
     * Only stores the flag: rows act on it at their next bind, since nothing is notified here.
     */
    public void setToDownLoad(boolean allDownLoad) {
        isAllDownload = allDownLoad;
    }

    /**
     * Also only stored, so rows already bound keep their look until rebound. The click handlers
     * read is_pay when clicked, however, so they follow the new value at once.
     */
    public void setIsPay(String is_pay) {
        this.is_pay = is_pay;
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
     * through the generated MyViewHolder_ViewBinding, and the adapter reads them on every bind and
     * callback.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_download)
        TextView button;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.tv_num)
        TextView progressTxt;
        @BindView(R.id.ly_progress)
        LinearLayout mLyProgress;
        @BindView(R.id.tv_bofang)
        TextView mTvBoFang;
        @BindView(R.id.tv_hao)
        TextView mTvHao;
        @BindView(R.id.img_cover)
        ImageView mImgCover;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
