/*
 * Lets the user edit a cached profile: name, sex, area, intro, avatar and background image.
 * onCreate reads the UserInfoBean cached under "userInfo", fills the views and wires the clicks.
 * Avatar changes go camera or gallery, then the system crop, then the presenter's updatePhoto;
 * background changes go through the album picker and straight to updatePhoto. The field type
 * records which image is being replaced and travels with the upload, so successUpdate knows which
 * URL to store before saving the bean back under the same key. Text fields and the area id are
 * sent only when Save is pressed, and a successful save closes the screen.
 */
package com.calbetra.yoga.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;
import com.yalantis.ucrop.util.PictureConfig;
import com.calbetra.yoga.App;
import com.calbetra.yoga.Constant;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.PhotoUrlBean;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.presenter.UserInfoPresenter;
import com.calbetra.yoga.utils.DensityUtil;
import com.calbetra.yoga.utils.RxUtils;
import com.calbetra.yoga.view.UserInfoView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends PresenterActivity<UserInfoPresenter> implements UserInfoView {
    /**
     * Request code for the area picker; it must differ from 1, 2, 3 and 88 so onActivityResult can
     * route the reply, which carries the extras "areaid" and "areaStr".
     */
    public static final int CHANGEAREA = 4;//省市区请求码

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.headView)
    ImageView headView;
    @BindView(R.id.rly_head)
    RelativeLayout mRlyHead;
    @BindView(R.id.ly_change_area)
    LinearLayout mLyChangeArea;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.edt_intro)
    EditText mEdtIntro;
    @BindView(R.id.beijingView)
    ImageView beiJingView;
    @BindView(R.id.rly_beijing)
    RelativeLayout mRlyBeiJing;

    /**
     * Profile read from the cache in onCreate and used there at once, so it must be non-null;
     * successUpdate changes its image URLs and writes it back.
     */
    private UserInfoBean userInfoBean;
    /**
     * Area id sent on save; starts as the cached value and is replaced only by an area picker
     * result, never parsed from the address text.
     */
    private String areaid;
    /**
     * Last cropped avatar bitmap; set in the crop result and shown by successUpdate when the
     * upload type is 0.
     */
    private Bitmap bm;
    private List<LocalMedia> mDataList;
    private PictureConfig options;
    /**
     * Background file uploaded by updatePhoto, taken from the first picked item.
     */
    private String path;

    /**
     * Starts this screen with no extras; everything it shows comes from the cache.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView, because the generated binding looks up every field's
        // view by id and fails if one is missing.
        ButterKnife.bind(this);
        userInfoBean = App.getCacheManager().get("userInfo", UserInfoBean.class);
        areaid = userInfoBean.getAreaid();
        mTvTitle.setText("个人资料");
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.VISIBLE);
        Glide.with(this).load(userInfoBean.getPhoto())
                .centerCrop()
                .placeholder(R.drawable.gongdan_def)
                .into(headView);
        Glide.with(this).load(userInfoBean.getBackgroundImg()).centerCrop()
                .placeholder(R.drawable.gongdan_def).into(beiJingView);
        mEdtName.setText(userInfoBean.getName());
        mTvSex.setText(userInfoBean.getSex());
        // Plain concatenation of province, city and area with no separator; this text is also
        // handed to the area picker as the "address" extra.
        mTvAddress.setText(userInfoBean.getProvince() + userInfoBean.getCity() + userInfoBean.getArea());
        mEdtIntro.setText(userInfoBean.getIntro());
        mBtnBack.setOnClickListener(v -> finish());
        // type is set before the dialog opens so the later upload is tagged 0 (avatar); the
        // background click below tags it 1.
        mRlyHead.setOnClickListener(v -> {
            type = 0;
            updateHeadImage("更换头像");
        });
        mRlyBeiJing.setOnClickListener(view -> {
            type = 1;
            toAddPic();
        });
        mLyChangeArea.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("address", mTvAddress.getText().toString());
            intent.setClass(this, ChangeAreaActivity.class);
            startActivityForResult(intent, CHANGEAREA);
        });
        mTvSex.setOnClickListener(v -> showDialog());

        // Sends the areaid field rather than the displayed address, plus the current name, sex and
        // intro text; successUpdateUserInfo handles the reply.
        mBtnSave.setOnClickListener(v -> getPresenter().updateUserinfoSource(areaid, mEdtName.getText().toString(),
                mTvSex.getText().toString(), mEdtIntro.getText().toString()));
    }


    /**
     * Configures the album picker for a single picture with preview, camera, crop and compression
     * enabled, then opens AlbumDirectoryActivity with that configuration.
     */
    private void toAddPic() {
        options = new PictureConfig();
        options.setType(1);
        options.setCompress(true);
        options.setMaxSelectNum(1);
        options.setSelectMode(1);
        options.setEnablePreview(true);
        options.setShowCamera(true);
        options.setEnableCrop(true);
        options.setPreviewVideo(true);
        options.setCheckNumMode(true);
        AlbumDirectoryActivity.startPhoto(this, options);
    }

    private final void showDialog() {

        // The index picked maps straight into this list, so the sex text saved is always one of
        // these two strings.
        final ArrayList<String> data = new ArrayList<>(Arrays.asList("男", "女"));

        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(data);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) ->
                mTvSex.setText(data.get(options1)));
        pvOptions.show();
    }

    private void updateHeadImage(String title) {
        // 更换头像的对话框
        final String[] chooseItems = {"拍照", "相册",};
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(UserInfoActivity.this);
        imageDialog.setTitle(title);

        imageDialog.setItems(chooseItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which follows chooseItems: 0 starts a camera capture, 1 opens the gallery picker
                // limited to images in external storage.
                switch (which) {
                    case 0:
                        cameraMethod();
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_CODE_PHOTO);
                        break;
                }
            }
        });
        imageDialog.setNegativeButton("取消", null);
        imageDialog.show();
    }


    /**
     * These codes and CHANGEAREA must stay distinct, since onActivityResult switches on the
     * request code alone.
     */
    private static final int REQUEST_CODE_CAMERA = 2; // 拍照
    private static final int REQUEST_CODE_PHOTO = 1; // 从系统相册选择
    public static final int REQUEST_CODE_CROP_IMAGE = 3; // 裁剪处理后的结果


    /**
     * File the avatar flow works on: set by cameraMethod or the gallery lookup and cropped by
     * startPhotoZoom; the cropped JPEG goes to a file of the same name under Constant.PATH_TEMP
     * and is uploaded from there.
     */
    private String imagePath;


    /**
     * Asks the camera app to write its photo to a new file under Constant.PATH_TEMP, creating the
     * directory first, and remembers that file in imagePath for the crop step.
     */
    private void cameraMethod() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

        String strImgPath = Constant.PATH_TEMP;// 缓存的图像。
        // Name is the current time to the second plus ".jpg", so two captures in the same second
        // reuse one file.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        File out = new File(strImgPath);
        if (!out.exists()) {
            out.mkdirs();
        }
        out = new File(strImgPath, fileName);
        // Built by plain concatenation, so it names the same file as out only when
        // Constant.PATH_TEMP ends with a path separator.
        imagePath = strImgPath + fileName;
        Uri uri = Uri.fromFile(out);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(getImageByCamera, REQUEST_CODE_CAMERA);
    }

    /**
     * Starts the system crop on the given file with a 1:1 aspect and a 60 dp square output;
     * return-data true makes the cropped bitmap come back in the "data" extra the crop case reads.
     */
    private void startPhotoZoom(String imagePath) {
        Uri uri = Uri.fromFile(new File(imagePath));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", DensityUtil.dp2px(UserInfoActivity.this, 60));
        intent.putExtra("outputY", DensityUtil.dp2px(UserInfoActivity.this, 60));
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Which image the current upload replaces: 0 for the avatar, 1 for the background; passed to
     * updatePhoto and echoed back to successUpdate.
     */
    private int type = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled picker, camera or crop changes nothing.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA: {
                    try {
                        // The camera reply is not read; the photo is already at imagePath. A failure
                        // to start the crop only shows a message.
                        startPhotoZoom(imagePath);
                    } catch (Exception e) {
                        Toast.makeText(this, "无法裁剪图片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case REQUEST_CODE_PHOTO: {
                    // Resolves the picked content URI to a file path via the "_data" column of the
                    // first row; every loop pass reads that same cell. Without a cursor the URI's
                    // own path is used.
                    if (data.getData() != null) {
                        Uri uri = Uri.parse(data.getData().toString());
                        ContentResolver cr = this.getContentResolver();
                        Cursor cursor = cr.query(uri, null, null, null, null);

                        if (cursor != null) {
                            cursor.moveToFirst();
                            for (int i = 0; i < cursor.getColumnCount(); i++) {
                                imagePath = cursor.getString(cursor.getColumnIndex("_data"));

                            }
                            cursor.close();
                        } else {
                            imagePath = uri.getPath();
                        }
                        startPhotoZoom(imagePath);
                    }
                }
                break;
                case REQUEST_CODE_CROP_IMAGE: {
                    // 系统回传
                    try {
                        // Takes the bitmap returned by the crop, writes it as JPEG at quality 90
                        // to a file of imagePath's name under Constant.PATH_TEMP, so a gallery
                        // original is not overwritten, and uploads that file; on any exception or
                        // error nothing is uploaded and a message appears.
                        bm = (Bitmap) data.getExtras().get("data");
                        File imgFile = new File(Constant.PATH_TEMP, new File(imagePath).getName());
                        imgFile.getParentFile().mkdirs();
                        FileOutputStream os = new FileOutputStream(imgFile);
                        bm.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.close();
                        getPresenter().updatePhoto(imgFile.getPath(), type);
                    } catch (Exception | Error e) {
                        Toast.makeText(this, "上传失败，请稍候重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

                case CHANGEAREA: {
                    // Only the id and the shown label change here; the id reaches the server when
                    // Save is pressed.
                    areaid = data.getStringExtra("areaid");
                    String areaStr = data.getStringExtra("areaStr");
                    mTvAddress.setText(areaStr);
                }
                break;
                case AlbumDirectoryActivity.REQUEST_IMAGE:
                    // 图片选择器返回的背景图
                    mDataList = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    // Only index 0 is read, matching the single-picture limit set in toAddPic; the
                    // compressed copy is preferred when one exists.
                    if (mDataList.get(0).isCompressed())
                        path = mDataList.get(0).getCompressPath();
                    else
                        path = mDataList.get(0).getPath();

                    // The background preview changes before the upload, unlike the avatar, which
                    // changes only in successUpdate.
                    Glide.with(this).load(path).centerCrop()
                            .placeholder(R.drawable.gongdan_def).into(beiJingView);
                    getPresenter().updatePhoto(path, type);
                    break;
                default:
            }
        }
    }


    @Override
    protected UserInfoPresenter createPresenter() {
        // The activity fills both constructor arguments; results come back through the
        // UserInfoView callbacks below.
        return new UserInfoPresenter(this, this);
    }


    /**
     * These callbacks have empty bodies, so network, loading and error states give no feedback on
     * this screen.
     */
    @Override
    public void onNoNetwork() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void success(UserInfoBean bean) {

    }

    @Override
    public void successUpdate(PhotoUrlBean bean, int type) {
        // type here is the presenter's argument, not the field. For 0 the avatar view shows bm and
        // the photo URL is stored; otherwise only the background URL is stored, the view already
        // showing it. Saving under "userInfo" makes onCreate load the new URLs next time.
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        if (type == 0) {
            headView.setImageBitmap(bm);
            userInfoBean.setPhoto(bean.getUrl());
        } else {
            userInfoBean.setBackgroundImg(bean.getUrl());
        }
        RxUtils.saveData("userInfo", userInfoBean);
    }

    @Override
    public void successUpdateUserInfo() {
        // The edited name, sex, intro and area are not written into the cached bean here.
        Toast.makeText(this, "修改用户信息成功", Toast.LENGTH_SHORT).show();
        finish();
    }

}
