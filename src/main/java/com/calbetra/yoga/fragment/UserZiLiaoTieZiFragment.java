/*
 * Lists a user's topic posts in a vertical list inside a SwipeToLoadLayout, paging by a cursor
 * through UserTopicPresenter. Pull-to-refresh resets the cursor, while load-more keeps it. getData
 * notes in isMore which gesture started the request and sends the fixed type, the "uid" argument
 * and the cursor. UserTopicView callbacks finish the cycle: success replaces or extends the rows
 * and advances the cursor to the last post's id, and hideLoading stops the refresh or load-more
 * spinner.
 */
package com.calbetra.yoga.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UsersTopicAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.presenter.UserTopicPresenter;
import com.calbetra.yoga.view.UserTopicView;
import com.calbetra.yoga.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class UserZiLiaoTieZiFragment extends PresenterFragment<UserTopicPresenter> implements UserTopicView {
    private int columnId;
    /**
     * Sent as the first request parameter; onViewCreated always sets it to "1".
     */
    private String type;
    private String uid;
    private UsersTopicAdapter mAdapter;
    private List<Items> mDataList = new ArrayList<>();
    /**
     * Cursor for the next page: the id of the last post loaded, reset to "0" by a refresh.
     */
    private String item = "0";
    /**
     * True for a load-more and false for a refresh; set in getData before each request, read by
     * success and hideLoading.
     */
    private Boolean isMore;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    public static Fragment newInstance(Bundle args) {
        UserZiLiaoTieZiFragment mFragment = new UserZiLiaoTieZiFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_all_circle;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        columnId = getArguments().getInt("columnId");
        type = "1";
        // The user whose posts load comes from the "uid" argument given to newInstance.
        uid = getArguments().getString("uid");

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());//定义线性布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(layoutManager);//设置布局管理器

        mAdapter = new UsersTopicAdapter(getActivity(), mDataList);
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
        // Set before requestData so that its readiness check passes now that the views and
        // listeners exist.
        isPrepared = true;
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Only an empty, visible page starts the refresh spinner, so a page that already has posts
        // is left as it is when shown again.
        if (isPrepared && isVisible && mDataList.size() <= 0) {
            swipeToLoadLayout.setRefreshing(true); // 加载动画
        }
    }

    public void getData(String lastItem) {
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getUserTopicList(type, uid, item, "");
    }

    @Override
    public UserTopicPresenter createPresenter() {
        return new UserTopicPresenter(getActivity(), this);
    }


    @Override
    public void success(UsersTopicBean bean) {
        // An empty load-more only shows the toast and keeps the rows and cursor unchanged.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
            // 下拉刷新为空时清掉旧帖子
            if (!isMore) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // For example, a page whose last post has id "88" makes the next load-more send "88" as
        // its cursor.
        item = bean.getItem().get(bean.getItem().size() - 1).getId();
        if (isMore) {
            mDataList.addAll(bean.getItem());
        } else {
            // A refresh adopts the response list itself as mDataList, so later load-mores append
            // to that list.
            mDataList = bean.getItem();
        }
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The indicator to stop is chosen from the same isMore that success used for this
        // response.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false); // 加载完成（隐藏加载动画）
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
}
