/*
 * Shows the user's uploaded videos in a three-column grid with pull-to-refresh and load-more, and
 * lets the user tick some and send them back. Paging uses a cursor in item: "0" asks for the first
 * page, and each non-empty page moves it to the id of its last video. getData records in isMore
 * whether the request appends. success then appends to or replaces the list, and hideLoading stops
 * the matching indicator. Save returns the adapter's checked items to the caller with RESULT_OK.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yalantis.ucrop.util.PictureConfig;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.AddVideoAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.presenter.VideoPresenter;
import com.calbetra.yoga.view.VideoView;
import com.calbetra.yoga.widget.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频添加
 */

public class AddViedeoActivity extends PresenterActivity<VideoPresenter> implements VideoView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    private AddVideoAdapter mAdapter;
    private PictureConfig
            options;
    private String uid;
    /**
     * Set on every getData call; true means the pending request is a load-more.
     */
    private Boolean isMore;
    /**
     * Backing list handed to the adapter. A refresh replaces it with the returned page, so later
     * appends go into that page's list.
     */
    private List<VideoBean.Items> mDataList;
    /**
     * Starts empty; on save it is replaced by the adapter's current selection.
     */
    private List<VideoBean.Items> checkeddata;
    /**
     * The grid and the spacing decoration both use this column count, so their layouts agree.
     */
    private int spanCount = 3;
    /**
     * Paging cursor: "0" for the first page, otherwise the id of the last video loaded.
     */
    private String item = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        ButterKnife.bind(this);
        mDataList = new ArrayList<>();
        checkeddata = new ArrayList<>();
        mTvTitle.setText("我的视频");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                            (v.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
            finish();
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing1);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, spanCount));
        // The adapter receives the same list objects as this activity. success hands it the
        // current list again through setData.
        mAdapter = new AddVideoAdapter(this, mDataList, checkeddata);
        mRecyclerView.setAdapter(mAdapter);
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        uid = userBean.getUid();
        mBtnSave.setOnClickListener(v -> {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                            (v.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
            // The cast to Serializable requires the adapter's list to be serializable, an
            // ArrayList for example.
            checkeddata = mAdapter.getCheckeddata();
            // The result reuses this activity's own launch intent, so its original extras travel
            // back along with checkeddata.
            Intent intent = getIntent();
            intent.putExtra("checkeddata", (Serializable) checkeddata);
            setResult(RESULT_OK, intent);
            finish();
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the cursor so the next response replaces the grid instead of appending to
                // it.
                item = "0";
                getData(item);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(item);
            }
        });
        // Shows the refresh indicator, which starts the first load through the refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    public void getData(String itemId) {
        // The gesture marks a refresh or a load-more.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        // Sends the field item; both callers pass that same value in as itemId.
        getPresenter().getUserUploadList(uid, item);
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this, this);
    }

    @Override
    public void success(VideoBean bean) {
        // An empty page only shows a toast. The cursor and the list stay as they were, so a later
        // load-more asks with the same cursor.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
        } else {
            // For example, if a page ends with the video whose id is "57", the next load-more asks
            // with "57".
            item = bean.getItem().get(bean.getItem().size() - 1).getId();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                mDataList = bean.getItem();
            }
            // setData followed by notifyDataSetChanged redraws the whole grid, because a replaced
            // list has no per-item change to report.
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successUploadVideo() {

    }

    @Override
    public void successDelete() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops only the indicator the current request started, using the mode that getData
        // recorded.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        // Stops the indicator before showing the presenter's message, so a failed page does not
        // leave it spinning.
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(this, "网络不给力", Toast.LENGTH_SHORT).show();
    }
}
