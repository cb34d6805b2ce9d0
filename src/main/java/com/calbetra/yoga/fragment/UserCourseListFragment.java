/*
 * Shows a user's course list, for the user cached under "userBean", in a vertical RecyclerView
 * inside a SwipeToLoadLayout. Pull-to-refresh and load-more both call getData, which records in
 * isMore whether a load-more is running and asks CoursePresenter for the page after the cursor
 * held in item. The presenter answers through the CourseView callbacks. success replaces or
 * extends mDataList and moves the cursor to the last item's id, and hideLoading uses isMore to
 * stop the matching spinner.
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
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserCourseListAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.presenter.CoursePresenter;
import com.calbetra.yoga.view.CourseView;

import java.util.ArrayList;
import java.util.List;

public class UserCourseListFragment extends PresenterFragment<CoursePresenter> implements CourseView {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    private UserCourseListAdapter mAdapter;
    /**
     * Rows shown by mAdapter; a refresh swaps in the response's own list, and a load-more appends
     * to it.
     */
    private List<CourseBean.Items> mDataList;

    /**
     * Paging cursor sent with every request: the id of the last loaded item, with "0" as both its
     * start value and what a refresh resets it to.
     */
    private String item = "0";
    private String uid;
    /**
     * True while the current request is a load-more and false for a refresh; set by getData, read
     * by success and hideLoading.
     */
    private Boolean isMore;


    @Override
    protected int layoutRes() {
        return R.layout.fragment_all_circle;
    }

    public static Fragment newInstance(Bundle args) {
        UserCourseListFragment mFragment = new UserCourseListFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());//定义线性布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(layoutManager);//设置布局管理器

        mAdapter = new UserCourseListAdapter(getActivity(), mDataList, false);
        mRecyclerView.setAdapter(mAdapter);

        // A UserBean must already be cached under "userBean"; its uid, not the fragment arguments,
        // decides whose courses load.
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        uid = userBean.getUid();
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
        // Must be set before requestData, whose check relies on the views and listeners above
        // already existing.
        isPrepared = true;
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The refresh spinner starts only when the page is prepared, visible and still empty, so
        // showing a filled list again does not reload it.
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
        getPresenter().getUserCourseList(uid, item);
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter(getActivity(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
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

    @Override
    public void success(CourseBean bean) {
        // An empty page keeps the current rows and cursor and only shows a toast.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, a page whose last item has id "57" makes the next load-more send "57".
        item = bean.getItem().get(bean.getItem().size() - 1).getId();
        if (isMore) {
            mDataList.addAll(bean.getItem());
        } else {
            mDataList = bean.getItem();
        }
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }
}
