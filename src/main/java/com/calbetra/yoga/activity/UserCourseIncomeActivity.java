/*
 * Lists the user's course income in a vertical list with pull-to-refresh and load-more at the
 * bottom. Both gestures go through getData, which records whether the request appends and passes
 * the paging cursor to the presenter. The presenter reports back through success, which replaces
 * or extends the list, and through hideLoading or showError, which stop the indicator that the
 * request started. Unlike the course list screen, the request carries only the cursor and no user
 * id.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.calbetra.yoga.adapter.UserCourseIncomeAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserCourseIncomeBean;
import com.calbetra.yoga.presenter.UserCourseInComePresenter;
import com.calbetra.yoga.view.UserCourseIncomeView;

import java.util.ArrayList;
import java.util.List;

public class UserCourseIncomeActivity extends PresenterActivity<UserCourseInComePresenter> implements UserCourseIncomeView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private UserCourseIncomeAdapter mAdapter;
    private List<UserCourseIncomeBean.Items> mDataList = new ArrayList<>();
    // Id of the last loaded course; "0" requests the first page
    private String item = "0";
    /**
     * Null until the first getData call; hideLoading and success both read it.
     */
    private Boolean isMore;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserCourseIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_course_income);
        ButterKnife.bind(this);
        mTvTitle.setText("课程收益");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new UserCourseIncomeAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to "0" so the request fetches the first page and the result replaces the
                // list.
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
        // onCreate makes no request itself; the first page arrives once the layout calls the
        // refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    private void getData(String item) {
        // A refresh replaces the rows; a load-more, which sends a cursor such as the id "12" of the
        // last row, has its result appended.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getUserCourseIncome(item);
    }

    @Override
    protected UserCourseInComePresenter createPresenter() {
        return new UserCourseInComePresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops only the indicator that matches the kind of the last request.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        hideLoading();
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void success(UserCourseIncomeBean bean) {
        // On an empty page only a toast appears, and the cursor and rows stay as they were.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
        } else {
            // The last row's course id becomes the cursor for the next bottom swipe.
            item = bean.getItem().get(bean.getItem().size() - 1).getCourseid();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // The response's list is taken over as the backing list, so the next load-more
                // page is added to it.
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
