/*
 * Shows the user's collected courses in a vertical list, with pull-to-refresh and load-more
 * paging. Refresh resets the cursor item to "0" and load-more sends the current cursor. Both go
 * through getData to the presenter, which answers with success or showError. The cursor item and
 * the flag isMore are the state shared across calls. isMore decides whether results replace or
 * extend mDataList and which spinner hideLoading stops.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.calbetra.yoga.adapter.UserCourseListAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.presenter.UserCollectListPresent;
import com.calbetra.yoga.view.CourseView;

import java.util.ArrayList;
import java.util.List;

public class UserCollectListActivity extends PresenterActivity<UserCollectListPresent> implements CourseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private UserCourseListAdapter mAdapter;
    private List<CourseBean.Items> mDataList = new ArrayList<>();
    /**
     * Paging cursor: "0" for the first page, otherwise the course id of the last item received,
     * set in success.
     */
    private String item = "0";
    /**
     * Set by getData before every request: false for a first-page load, true for load-more.
     */
    private Boolean isMore;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserCollectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_collect_list);

        ButterKnife.bind(this);

        mTvTitle.setText("我的收藏");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts out holding the same list object that success later extends or
        // replaces.
        mAdapter = new UserCourseListAdapter(this, mDataList, false);
        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Enters the refreshing state only after both listeners are in place, so any request it
        // starts has a handler.
        swipeToLoadLayout.setRefreshing(true);
    }

    // "0" loads the first page; any other value is the last course id and loads the next page
    public void getData(String pageItem) {
        // For example, after a page ending in course id "42", load-more calls getData("42") and
        // isMore is true, so success appends the results.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        }else {
            isMore=true;
        }
        // Sends the field item rather than the parameter pageItem; both callers pass item, so the
        // two are equal.
        getPresenter().getUserCollectList(item);
    }


    @Override
    protected UserCollectListPresent createPresenter() {
        return new UserCollectListPresent(this, this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        // Stops only the indicator that matches the request in flight, chosen by the same isMore
        // flag.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        }else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        // A failed load only stops the spinner; the list and the cursor stay as they were.
        hideLoading();
    }

    @Override
    public void onNoNetwork() {

    }


    @Override
    public void success(CourseBean bean) {
        // An empty page shows a toast and leaves item unchanged, so the next load-more asks again
        // from the same course id; an empty refresh also clears the list.
        if (!bean.getItem().isEmpty() && bean.getItem().size() != 0) {
            // For example, if the page ends with course id "57", the next load-more requests the
            // courses after "57".
            item = bean.getItem().get(bean.getItem().size() - 1).getCourseid();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // A refresh swaps in the bean's own list, so later load-more pages are appended to
                // that list object.
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }else {
            if (!isMore) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
        }
    }
}
