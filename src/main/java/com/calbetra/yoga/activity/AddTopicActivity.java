/*
 * Screen for writing a post, made of text plus either up to nine photos or a single video, which
 * it sends through AddTopicPresenter. The grid adapter and this activity share mDataList, and
 * files holds the File for each picked item. The flag isVideo, set in the chooser dialog, decides
 * how the picker is set up, which path is saved as videoPath and what the save button uploads.
 * Picker results come back through onActivityResult, while the presenter reports through the
 * AddTopicView callbacks at the end.
 */
package com.calbetra.yoga.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;
import com.yalantis.ucrop.util.PictureConfig;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.AddTopicAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.presenter.AddTopicPresenter;
import com.calbetra.yoga.utils.FileSizeUtil;
import com.calbetra.yoga.view.AddTopicView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddTopicActivity extends PresenterActivity<AddTopicPresenter> implements AddTopicView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;
    @BindView(R.id.edt_content)
    EditText mEdtContent;

    /**
     * Holds the media shown in the grid. onActivityResult swaps it for the picker's returned list,
     * so the adapter only shows the change after setData.
     */
    private List<LocalMedia> mDataList;
    private AddTopicAdapter mAdapter;
    /**
     * Tracks files by the same index as mDataList. The delete handler relies on this and removes
     * the same position from both lists.
     */
    private List<File> files = new ArrayList<>();
    private PictureConfig options;
    private String currentOutputVideoPath = "/mnt/sdcard/";
    private long timecurrentTimeMillis;
    /**
     * Set only by the chooser dialog, with true for video and false for photos. It stays in effect
     * until the user picks the other option.
     */
    private boolean isVideo;
    private String videoPath;
    private boolean isAsked;

    public  static void jumpTo(Context context){
        Intent intent=new Intent();
        intent.setClass(context,AddTopicActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_topic);
        ButterKnife.bind(this);
        mTvTitle.setText("发帖");
        mTvTitle.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener((v) ->finish());
        mDataList = new ArrayList<>();
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new AddTopicAdapter(this, mDataList);
        mAdapter.setCount(9);
        mRecyclerView.setAdapter(mAdapter);
        // Only a click at a position equal to the list size opens the chooser. For example, with
        // two photos shown, a click on position 2 opens it and clicks on 0 or 1 do nothing.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (mDataList.size() == position) {
                addtop();
            }
        });

        mAdapter.setOnDeleteClickListener((view, position) -> {
            mDataList.remove(position);
            files.remove(position);
            // In video mode the single item is the video, so deleting it also blanks the saved
            // path.
            if(isVideo){
                videoPath="";
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        });

        mBtnSave.setOnClickListener((v)->{
            // The post is refused only when the text is empty and no media is picked. Text alone
            // or media alone is enough to post.
            if("".equals(mEdtContent.getText().toString())&&mDataList.size()==0){
                Toast.makeText(this, "发布内容不能为空", Toast.LENGTH_SHORT).show();
            }else {
                if(isVideo){
                    // A size value from FileSizeUtil above 30 blocks the upload with a toast. A
                    // null or blank path skips this check.
                    if(videoPath!=null&&!"".equals(videoPath)&& FileSizeUtil.getFileOrFilesSize(videoPath,3)>30){
                        Toast.makeText(this, "视频大于30MB，请使用网页上传！", Toast.LENGTH_SHORT).show();
                    }else {
                        // In video mode the upload list is rebuilt to hold only the video's file,
                        // whatever files held before; with no video (picker cancelled or video
                        // deleted) files is sent as it stands.
                        if(videoPath!=null&&!"".equals(videoPath)){
                            files=new ArrayList<>();
                            files.add(new File(videoPath));
                        }
                        getPresenter().addTopic(mEdtContent.getText().toString().trim(),files);
                    }
                }else {
                    getPresenter().addTopic(mEdtContent.getText().toString().trim(),files);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the camera and storage permissions on the first resume only, so closing the
        // permission dialog (a denial) does not bring it straight back.
        if (!isAsked) {
            isAsked = true;
            boolOpenCamera();
        }
    }

    private void boolOpenCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for all three permissions together under request code 1, even if only one is
            // missing.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }
    private void addtop() {
        String[] chooseItems = new String[]{"视频", "照片"};
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        imageDialog.setTitle("发帖");
        imageDialog.setItems(chooseItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Position 0 picks video and limits the adapter to one item; position 1 picks
                // photos and allows nine. The flag is set before the picker opens so the result is
                // read in the right mode.
                switch (which) {
                    case 0:
                        isVideo=true;
                        mAdapter.setCount(1);
                        toAddShipin();
                        break;
                    case 1:
                        isVideo=false;
                        mAdapter.setCount(9);
                        toAddPic();
                        break;
                    default:
                        break;
                }
            }
        });
        imageDialog.setNegativeButton("取消",null);
        imageDialog.show();
    }

    /**
     * Sets up the picker for video, without compression. Unlike the photo setup, it does not pass
     * the current selection.
     */
    private void toAddShipin(){
        options = new PictureConfig();
        options.setType(2);
        options.setSelectMode(2);
        options.setCompress(false);
        options.setEnablePreview(true);
        options.setShowCamera(true);
        options.setPreviewVideo(true);
        options.setCheckNumMode(true);
        options.setRecordVideoDefinition(1);
        AlbumDirectoryActivity.startPhoto(this, options);
    }
    /**
     * Sets up the picker for up to nine photos with compression and cropping. The current
     * mDataList is passed in as the existing selection.
     */
    private void toAddPic(){
        options = new PictureConfig();
        options.setType(1);
        options.setCompress(true);
        options.setMaxSelectNum(9);
        options.setSelectMode(1);
        options.setEnablePreview(true);
        options.setShowCamera(true);
        options.setEnableCrop(true);
        options.setSelectMedia(mDataList);
        options.setPreviewVideo(true);
        options.setCheckNumMode(true);
        mAdapter.setCount(9);
        AlbumDirectoryActivity.startPhoto(this, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AlbumDirectoryActivity.REQUEST_IMAGE:
                    // Results with request code 88 replace the grid's list with the picker's
                    // serialized "outputList". This cast is unchecked.
                    mDataList = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    if(isVideo){
                        // In video mode the first returned item is the video. Its compressed path
                        // is used if one exists, otherwise its original path.
                        if(mDataList.get(0).isCompressed()){
                            videoPath=mDataList.get(0).getCompressPath();
                        }else {
                            videoPath=mDataList.get(0).getPath();
                        }
                    }
                    // files is rebuilt from the returned list (the picker returns the whole
                    // selection), with the same compressed-over-original choice as above.
                    files.clear();
                    for (LocalMedia localMedia : mDataList) {
                        String path;
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        files.add(new File(path));
                    }
                    mAdapter.setData(mDataList);
                    mAdapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    }






    @Override
    protected AddTopicPresenter createPresenter() {
        // Passes the activity in twice, once as the Context and once as the AddTopicView that
        // receives the result callbacks below.
        return new AddTopicPresenter(this, this);
    }

    @Override
    public void success() {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
        // Only a hidden overlay is changed, so repeated calls leave a visible one as it is.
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
        mProgress.setVisibility(View.GONE);
        // The message is read as an integer. A code of 201 shows a long toast saying the user is
        // barred from posting, and any other code shows a short upload-failure toast.
        if (Integer.valueOf(message) == 201) {
            Toast.makeText(this, "已被禁言", Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(this, "上传失败，请稍候重试", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
