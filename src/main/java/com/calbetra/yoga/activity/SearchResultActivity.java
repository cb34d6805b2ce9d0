/*
 * Shows the courses that match a search keyword in a two-column grid, with pull-to-refresh and
 * load-more. Both gestures go through getData, which records in isMore whether the request is a
 * load-more and then asks the presenter for courses using the paging cursor item. The presenter
 * answers through successAll and then hideLoading. Both read isMore: successAll uses it to choose
 * between replacing and appending the list, and hideLoading uses it to choose which spinner to
 * stop. The cursor starts at "0", is reset to "0" on refresh, and moves to the last returned
 * course id after each non-empty page.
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

/**
 * 搜索结果
 */
public class SearchResultActivity extends PresenterActivity<RecommendCoursePresenter> implements RecommendCourseView {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private CurriculumAdapter mAdapter;
    private List<RecommendCourseBean.Items> mDataList = new ArrayList<>();
    /**
     * Paging cursor passed to getCourseList. "0" asks for the first page; after a page whose last
     * course id is, say, "57", the next load-more sends "57".
     */
    private String item = "0";
    private String keywords, titleStr;
    /**
     * Set in getData before every request and read in successAll and hideLoading, so it has no
     * value until the first request has been made.
     */
    private Boolean isMore;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;

    /**
     * keywords is the search term sent with each course query; titleStr is only shown in the title
     * bar.
     */
    public static void jumpTo(Context context, String keywords, String titleStr) {
        Intent i = new Intent();
        i.putExtra("keywords", keywords);
        i.putExtra("titleStr", titleStr);
        i.setClass(context, SearchResultActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        keywords = getIntent().getStringExtra("keywords");
        titleStr = getIntent().getStringExtra("titleStr");

        mTvTitle.setText(titleStr);
        mBtnBack.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // The column count given to the spacing decoration matches the grid's span of 2.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 2));

        mAdapter = new CurriculumAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mBtnBack.setOnClickListener(v -> {
            finish();
        });

        // 刷新、加载更多事件
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the cursor so the list starts again from the first page.
                item = "0";
                getData(item);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the cursor that successAll left from the previous page.
                getData(item);
            }
        });

        // onCreate makes no other data request, so the first page is loaded through the refresh
        // listener once the layout enters the refreshing state.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * The item parameter shadows the field of the same name. isMore follows the layout's own
     * state: it is true only while a load-more gesture is in progress.
     */
    private void getData(String item) {
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getCourseList(item,keywords);
    }


    @Override
    protected RecommendCoursePresenter createPresenter() {
        return new RecommendCoursePresenter(this, this);
    }

    @Override
    public void success(RecommendCourseBean bean) {

    }

    @Override
    public void successRecommend(List<RecommendBean.Items> beanList) {

    }

    @Override
    public void successAll(RecommendCourseBean bean) {
        // An empty page shows a toast. After a refresh the old results are cleared; after a
        // load-more the list already shown is kept.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(SearchResultActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
            // 刷新无结果时清掉旧列表
            if (!isMore) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Moves the cursor to the last course id of this page, so the next load-more continues
            // from there.
            item = bean.getItem().get(bean.getItem().size() - 1).getCourseid();

            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // A refresh swaps in the response's list object itself, so later load-mores append
                // to that object. setData is needed because the adapter still holds the previous
                // list.
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void successList(List<AdvertisementsBean> beanList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops only the indicator that matches the kind of request that just finished.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
    }
}
