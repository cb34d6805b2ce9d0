/*
 * Screen for creating a course: the user picks a banner image, types a title, price and
 * description, chooses a category, sets a distribution proportion, attaches videos and saves.
 * Categories are requested from the presenter at startup and stored by success. The proportion and
 * videos come back from other screens through onActivityResult, and so does the banner from the
 * image picker. The chosen video ids are kept as a comma-joined string, rebuilt whenever the list
 * changes. Save checks every field in order and hands the values to the presenter, whose callbacks
 * drive the progress overlay and toasts.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.AddCourseAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.CourseCategorysBean;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.presenter.AddCoursePresenter;
import com.calbetra.yoga.view.AddCourseView;

import java.util.ArrayList;
import java.util.List;

public class AddCourseActivity extends PresenterActivity<AddCoursePresenter> implements AddCourseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.tv_price)
    EditText mEdtPrice;
    @BindView(R.id.tv_proportion)
    TextView mTvProportion;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.tv_add_viedo)
    TextView mTvAddViedeo;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;

    /**
     * Categories from the server; their positions match the picker entries built in showDialog.
     */
    private List<CourseCategorysBean.Items> itemsList;
    /**
     * Videos currently attached and shown by mAdapter; the whole list is replaced when
     * AddViedeoActivity returns.
     */
    private List<VideoBean.Items> checkeddata;
    private List<LocalMedia> mDataList;
    private AddCourseAdapter mAdapter;
    /**
     * Set only by a picker selection; null means no category is chosen, which blocks saving.
     */
    private String categoryid;
    /**
     * Percentage string returned by ProportionSettingActivity, without the percent sign.
     */
    private String proportion;
    private String desc = "";
    /**
     * Local file path of the banner image, the compressed copy when the picker compressed it.
     */
    private String path;
    private PictureConfig options;

    /**
     * Comma-joined ids of checkeddata, so ids a, b, c become a,b,c. It stays null when the list is
     * empty.
     */
    private String videoids;

    /**
     * Starts the screen with no extras, so every field begins empty.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course);
        ButterKnife.bind(this);

        itemsList = new ArrayList<>();

        mTvTitle.setText("新建课程");
        mBtnSave.setText("完成");
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.VISIBLE);

        checkeddata = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AddCourseAdapter(this, checkeddata);
        mRecyclerView.setAdapter(mAdapter);

        // Each handler below hides the soft keyboard (by the tapped view's window) before acting.
        mBtnBack.setOnClickListener(v -> {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            finish();
        });
        mTvCategory.setOnClickListener(v -> showDialog());
        mTvProportion.setOnClickListener(v -> {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            Intent intent = new Intent();
            intent.setClass(this, ProportionSettingActivity.class);
            // Request code 1 is read back in onActivityResult as the proportion result.
            startActivityForResult(intent, 1);
        });
        mTvAddViedeo.setOnClickListener(v -> {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            Intent intent = new Intent();
            intent.setClass(this, AddViedeoActivity.class);
            // Request code 2 returns the selected video list.
            startActivityForResult(intent, 2);
        });
        // Clicking a video row removes it, resets the adapter and rebuilds the id string from the
        // videos that remain. Removing the last video leaves videoids null, so saving is then
        // refused.
        mAdapter.setOnItemClickListener((view, position) -> {
            checkeddata.remove(position);
            mAdapter.setData(checkeddata);
            mAdapter.notifyDataSetChanged();
            // 重新拼接剩余视频的 id
            videoids = null;
            for (VideoBean.Items items : checkeddata) {
                if (videoids == null || "".equals(videoids)) {
                    videoids = items.getId();
                } else {
                    videoids = videoids + "," + items.getId();
                }
            }
        });

        mBtnSave.setOnClickListener(v -> {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Checks run in this order and stop at the first missing value, so one tap shows at
            // most one toast: image, title, category, price, proportion, description, then videos.
            if (path == null || "".equals(path)) {
                Toast.makeText(this, "课程图片不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(mEdtTitle.getText().toString().trim())) {
                Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            } else if (categoryid == null) {
                Toast.makeText(this, "分类不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(mEdtPrice.getText().toString().trim())) {
                Toast.makeText(this, "价格不能为空", Toast.LENGTH_SHORT).show();
            } else if (proportion == null) {
                Toast.makeText(this, "分销比例不能为空", Toast.LENGTH_SHORT).show();
            } else if ("".equals(mEdtDesc.getText().toString().trim())) {
                Toast.makeText(this, "简介不能为空", Toast.LENGTH_SHORT).show();
            } else {
                desc = mEdtDesc.getText().toString().trim();
                if (videoids == null) {
                    Toast.makeText(this, "视频不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Title and price are trimmed here; the description was already trimmed into
                    // desc just above.
                    getPresenter().addCourse(mEdtTitle.getText().toString().trim(), categoryid,
                            mEdtPrice.getText().toString().trim(), proportion, desc, videoids, path);
                }
            }
        });
        mImgBanner.setOnClickListener(v -> {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            toAddPic();
        });

        // Numeric keyboard with a decimal point; the filter below further limits what can be
        // typed.
        mEdtPrice.setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEdtPrice.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = null;
                // A point typed into an empty field becomes 0., so the price never starts with a
                // bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    s = "0.";
                } else {
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String s1 = dest.toString().substring(index);
                        // Once one digit follows the point, every insertion is discarded, wherever
                        // it is typed. With 12.5 the tail .5 has length 2 and input is blocked;
                        // with 12. the tail has length 1 and a digit is still accepted. Deletions
                        // pass because their source is already empty.
                        if (s1.length() == 2) {
                            return "";
                        }
                    }
                }
                return s;
            }
        } });
        // Loads categories; until success delivers them, itemsList is empty and the picker shows
        // no entries.
        getPresenter().getCourseCategorys();
    }

    /**
     * Configures the picker for a single image with compression, cropping, camera and preview
     * enabled. onActivityResult reads the picked media from the result with request code 88.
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
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                mTvCategory.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Names are added in itemsList order, so the picker index options1 also indexes itemsList
        // to get the id.
        final ArrayList data = new ArrayList();
        //前面把获取到的数据先加到Data里面
        for (CourseCategorysBean.Items item : itemsList) {
            data.add(item.getName());
        }

        final OptionsPickerView pvOptions = new OptionsPickerView(this);
        //设置要显示的数据
        pvOptions.setPicker(data);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            mTvCategory.setText((String) data.get(options1));
            categoryid = itemsList.get(options1).getId();
        });
        pvOptions.show();
    }

    @Override
    protected AddCoursePresenter createPresenter() {
        return new AddCoursePresenter(this, this);
    }

    @Override
    public void success(CourseCategorysBean bean) {
        // A null response or a null item list keeps the previous categories.
        if (bean != null && bean.getItem() != null) {
            itemsList = bean.getItem();
        }
    }

    @Override
    public void successAdd() {
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
        // Only switches from GONE, so an overlay that is already shown is left as it is.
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
        // The message is read as a code: 201 gets its own toast and any other value gets the
        // generic failure toast.
        if (Integer.valueOf(message) == 201) {
            Toast.makeText(this, "已被禁言", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "上传失败，请稍候重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which keeps the previous image, proportion and videos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case AlbumDirectoryActivity.REQUEST_IMAGE:
                mDataList = (List<LocalMedia>) data.getSerializableExtra("outputList");
                // Only the first returned item is used, and its compressed path is preferred when
                // compression ran.
                if (mDataList.get(0).isCompressed()) {
                    path = mDataList.get(0).getCompressPath();
                } else {
                    path = mDataList.get(0).getPath();
                }
                Glide.with(this)
                        .load(path)
                        .centerCrop()
                        .placeholder(R.drawable.gongdan_def)
                        .into(mImgBanner);
                break;
            case 1:
                proportion = data.getStringExtra("proportion");
                // Shown with a percent sign, while proportion keeps the bare value that is passed
                // to addCourse.
                mTvProportion.setText(proportion + "%");
                break;
            case 2:
                // Replaces the whole list, discarding earlier row removals, then rebuilds the id
                // string the same way as the row click handler.
                checkeddata = (List<VideoBean.Items>) data.getSerializableExtra("checkeddata");
                mAdapter.setData(checkeddata);
                mAdapter.notifyDataSetChanged();
                videoids = null;
                for (VideoBean.Items items : checkeddata) {
                    if (videoids == null || "".equals(videoids)) {
                        videoids = items.getId();
                    } else {
                        videoids = videoids + "," + items.getId();
                    }
                }
                break;
            default:
                break;
            }
        }
    }
}
