/*
 * Paged list of promotion records for the course whose id arrives in the intent. A pull-to-refresh
 * resets the page cursor to "0", and load-more reuses the cursor saved from the last page. getData
 * records which of the two is running in isMore and asks UserTuiGuangPresenter for the page. The
 * presenter's callbacks then replace or append the shared list and stop whichever swipe indicator
 * is active.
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
import com.calbetra.yoga.adapter.UserTuiGuangAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserTuiGuangBean;
import com.calbetra.yoga.presenter.UserTuiGuangPresenter;
import com.calbetra.yoga.view.UserTuiGuangView;

import java.util.ArrayList;
import java.util.List;

public class TuiGuangActivity extends PresenterActivity<UserTuiGuangPresenter> implements UserTuiGuangView{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private UserTuiGuangAdapter mAdapter;
    private String courseid; //获取推广信息课程的id
    private String item = "0";   //第一页传参为0 ，第二页则传第一页最后一个数据的uid值
    private Boolean isMore;   //是否加载更多标志位
    /**
     * This list is handed to the adapter, but a refresh swaps in a new list object, so the adapter
     * must be given it again.
     */
    private List<UserTuiGuangBean.Items> mDataList = new ArrayList<>();
    public static void jumpTo(Context context,String courseid) {
        Intent intent = new Intent();
        intent.putExtra("uid",courseid);
        intent.setClass(context, TuiGuangActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_course_income);
        ButterKnife.bind(this);
        courseid = getIntent().getStringExtra("uid");
        mTvTitle.setText("推广信息");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new UserTuiGuangAdapter(this,mDataList);
        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The cursor is reset before fetching, so a refresh always starts over from the
                // first page.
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
        // Nothing else in onCreate requests data, so the first page depends on this refreshing
        // state driving the refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }
    private void getData(String item) {
        // A refresh gives isMore = false (replace and stop refreshing), a load-more gives true
        // (append and stop loading more).
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getTuiGuang(courseid, item);
    }

    @Override
    protected UserTuiGuangPresenter createPresenter() {
        return new UserTuiGuangPresenter(this,this);
    }

    @Override
    public void success(UserTuiGuangBean bean) {
        // For an empty page this returns before the cursor or list change, so the next load-more
        // sends the same cursor again.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(TuiGuangActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
            return;
        }
        // For a page whose items have userids a, b, c, item becomes "c", the cursor sent for the
        // next page.
        item = bean.getItem().get(bean.getItem().size() - 1).getUserid();

        if (isMore) {
            mDataList.addAll(bean.getItem());
        } else {
            // Replaces the reference instead of clearing, so the list the adapter held before is
            // no longer this field.
            mDataList = bean.getItem();
        }
        // setData re-points the adapter at the current list, which after a refresh is a different
        // object.
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Relies on isMore from the most recent getData call to decide which indicator to stop.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Errors only stop the active indicator, and the list and cursor stay unchanged.
        hideLoading();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(TuiGuangActivity.this,"网络异常",Toast.LENGTH_LONG).show();
    }
}
