/*
 * Lets the user name one video, pick it from the album and upload it. Tapping the add area hides
 * the keyboard and opens the picker set up in toAddShipin. The picker's result arrives in
 * onActivityResult, which stores the chosen file in path and shows a thumbnail. Saving checks the
 * name, the path and the file size, then passes uid, name and path to the VideoPresenter. The
 * presenter's callbacks toggle the progress overlay, report errors and close the screen once the
 * upload succeeds.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;
import com.yalantis.ucrop.util.PictureConfig;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.presenter.VideoPresenter;
import com.calbetra.yoga.utils.FileSizeUtil;
import com.calbetra.yoga.view.VideoView;

import java.util.List;

/**
 * 添加视频
 */

public class AddVideoActivity extends PresenterActivity<VideoPresenter> implements VideoView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.rly_add)
    RelativeLayout mRlyAdd;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;
    @BindView(R.id.tv_big_video)
    TextView mTvBigVideo;
    /**
     * Picker settings, rebuilt on every tap of the add area.
     */
    private PictureConfig
            options;
    /**
     * Local file of the chosen video; it is null until a pick returns, and each later pick
     * replaces it.
     */
    private String path;
    private String uid;
    private long timecurrentTimeMillis;

    private String currentOutputVideoPath = "/mnt/sdcard/";
    private GoogleApiClient client;

    /**
     * Starts the screen with no extras and expects no result back.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);
        mTvTitle.setText("添加视频");
        mBtnSave.setText("完成");
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        // The uid is read once from the cached user and is sent with every upload.
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        uid = userBean.getUid();
        mRlyAdd.setOnClickListener(v -> {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            toAddShipin();
        });
        // Checks run in order and stop at the first failure: a name that is empty after trimming,
        // then no picked file, then the size limit. An upload starts only when all three pass.
        mBtnSave.setOnClickListener(v -> {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            String name = mEdtName.getText().toString().trim();
            if ("".equals(name)) {
                Toast.makeText(this, "视频名称不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (path == null || "".equals(path)) {
                    Toast.makeText(this, "请选择所要上传的视频", Toast.LENGTH_SHORT).show();
                } else {
                    // size in MB
                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(path, 3);

                    // The bound is exclusive: a 30 MB file uploads, while a 30.5 MB file is
                    // refused and the user is sent to the website.
                    if (fileOrFilesSize > 30) {
                        Toast.makeText(this, "视频大于30MB，请使用网页上传！", Toast.LENGTH_SHORT).show();
                    } else {

                        getPresenter().uploadVideo(uid, name, path);
                    }

                }

            }
        });
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    private void toAddShipin() {
        // A fresh config on each tap, so no setting from an earlier pick carries over.
        options = new PictureConfig();
        options.setType(2);// 查看类型
        options.setSelectMode(2);// 单选或多选
        options.setCompress(false);// 是否压缩
        options.setEnablePreview(true);// 是否开启预览
        options.setShowCamera(true);// 是否显示拍照按钮
        options.setPreviewVideo(true);
        options.setCheckNumMode(true);
        options.setRecordVideoDefinition(1);
        // Results come back through onActivityResult, which handles only request code 88.
        AlbumDirectoryActivity.startPhoto(this, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves path and the thumbnail unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AlbumDirectoryActivity.REQUEST_IMAGE:
                    List<LocalMedia> mDataList = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    // Only the first entry of outputList is used. Its compressed copy is taken
                    // when the entry is flagged as compressed, otherwise its original path.
                    if (mDataList.get(0).isCompressed()) {
                        path = mDataList.get(0).getCompressPath();
                    } else {
                        path = mDataList.get(0).getPath();
                    }
                    // Shows the placeholder until the picked file loads, then crops it to fill the
                    // icon.
                    Glide.with(this).load(path).centerCrop().placeholder(R.drawable.gongdan_def).into(mImgIcon);
                    break;
            }
        }
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this, this);
    }

    /**
     * This screen ignores list and delete results; only the upload callbacks matter here.
     */
    @Override
    public void success(VideoBean bean) {

    }

    /**
     * Closes the screen after a successful upload, which returns the user to the screen that
     * launched it.
     */
    @Override
    public void successUploadVideo() {
        Toast.makeText(this, "视频上传成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void successDelete() {

    }

    @Override
    public void showLoading() {
        // Shows the overlay only when it is GONE; an INVISIBLE overlay stays hidden.
        if (mProgress.getVisibility() == View.GONE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The presenter's message is not shown. Every failure gets the same retry text, and the
        // overlay is left for hideLoading to hide.
        Toast.makeText(this, "视频上传失败，请稍候重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

}
