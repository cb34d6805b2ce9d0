/*
 * Shows a two-column grid of recommended courses for a keyword passed in the Intent, with
 * pull-to-refresh and load-more. Both gestures end in getData, which records in isMore whether
 * this is a fresh page and asks RecommendCoursePresenter for items using the cursor in item. The
 * presenter answers through success, which moves the cursor to the last received id and either
 * replaces or extends mDataList. It also calls hideLoading, which stops whichever spinner isMore
 * says is running.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.CurriculumAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.RecommendBean;
import com.calbetra.yoga.data.bean.RecommendCourseBean;
import com.calbetra.yoga.presenter.RecommendCoursePresenter;
import com.calbetra.yoga.view.RecommendCourseView;
import com.calbetra.yoga.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JingXuanActivity extends PresenterActivity<RecommendCoursePresenter> implements RecommendCourseView {


    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CurriculumAdapter mAdapter;

    private List<RecommendCourseBean.Items> mDataList = new ArrayList<>();

    /**
     * Paging cursor: "0" means start from the beginning, and any other value is the id of the last
     * item shown. Example: if the last received item has id "57", the next load-more passes "57"
     * to the presenter.
     */
    private String item = "0";
    /**
     * True for a load-more and false for a refresh; success and hideLoading both read it, so
     * getData sets it before the request goes out.
     */
    private Boolean isMore;
    private String keywords;
    private String titleStr;

    public static void jumpTo(Context context, String keywords, String title) {
        Intent intent = new Intent();
        intent.putExtra("keywords", keywords);
        intent.putExtra("titleStr", title);
        intent.setClass(context, JingXuanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        mDataList = new ArrayList<>();

        keywords = getIntent().getStringExtra("keywords");
        titleStr = getIntent().getStringExtra("titleStr");

        mTvTitle.setText(titleStr);
        mBtnBack.setVisibility(View.VISIBLE);

        mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        //设置item之间的间隔
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // The span count 2 given to the decoration matches the grid's two columns.
        mRecycleView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 2));

        mAdapter = new CurriculumAdapter(this, mDataList);
        mRecycleView.setAdapter(mAdapter);

        //返回按钮
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新加载更多
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the cursor, so the first page is requested again and replaces
                // the list.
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
        // Entering the refreshing state on open runs onRefresh, which makes the first request.
        swipeToLoadLayout.setRefreshing(true);
    }

    private void getData(String item) {
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getRecommendCourseList(item, keywords);
    }

    @Override
    protected RecommendCoursePresenter createPresenter() {
        return new RecommendCoursePresenter(this, this);
    }

    @Override
    public void successAll(RecommendCourseBean bean) {

    }

    @Override
    public void success(RecommendCourseBean bean) {
        // An empty answer only shows a toast and leaves both the list and the cursor as they were,
        // so a later load-more repeats the same cursor.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
        } else {
            item = bean.getItem().get(bean.getItem().size() - 1).getId();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // A refresh takes the returned list itself as mDataList, and later load-mores
                // append into that same list.
                mDataList = bean.getItem();
            }

            // setData hands the current list to the adapter; this is needed because mDataList may
            // now be a different object from the one given to the adapter in onCreate.
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
    }

    @Override
    public void successList(List<AdvertisementsBean> records) {

    }

    @Override
    public void successRecommend(List<RecommendBean.Items> records) {

    }
}
