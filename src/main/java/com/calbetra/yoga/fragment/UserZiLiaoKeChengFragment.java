/*
 * Lists a user's courses in a two-column grid inside a SwipeToLoadLayout, where pull-to-refresh
 * and load-more both go through getData to UserCourseListPresent. The user comes from the "uid"
 * argument, and the page position comes from the cursor in item. Results return through
 * CourseView. success replaces the rows on a refresh, appends them on a load-more, moves the
 * cursor to the last course id, and turns load-more off after an empty page. hideLoading stops the
 * spinner that isMore names.
 */
package com.calbetra.yoga.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserCourseAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.presenter.UserCourseListPresent;
import com.calbetra.yoga.view.CourseView;
import com.calbetra.yoga.widget.FullyGridLayoutManager;
import com.calbetra.yoga.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserZiLiaoKeChengFragment extends PresenterFragment<UserCourseListPresent> implements CourseView {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    private UserCourseAdapter mAdapter;

    private List<CourseBean.Items> mDataList = new ArrayList<>();
    private String item = "0";
    private String uid;
    private Boolean isMore;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_user_ziliao_kecheng;
    }

    public static Fragment newInstance(Bundle args) {
        UserZiLiaoKeChengFragment mFragment = new UserZiLiaoKeChengFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Callers of newInstance must put a "uid" string in the arguments, since it is sent with
        // every request.
        uid = getArguments().getString("uid");
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // The spacing comes from R.dimen.spacing, and the 2 matches the grid's column count.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 2));
        mAdapter = new UserCourseAdapter(getActivity(), mDataList);
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging from "0", the cursor's start value.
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
        isPrepared = true;
        requestData();
    }

    public void getData(String lastItem) {
        // Read before the request goes out, so success knows whether to append or replace and
        // hideLoading knows which spinner to stop.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        // This presenter takes the cursor first and the uid second.
        getPresenter().getCourseList(item, uid);
    }

    @Override
    protected void requestData() {
        super.requestData();
        if (isPrepared && isVisible && mDataList.size() <= 0) {
            swipeToLoadLayout.setRefreshing(true); // 加载动画
        }
    }

    @Override
    public UserCourseListPresent createPresenter() {
        return new UserCourseListPresent(getActivity(), this);
    }


    @Override
    public void success(CourseBean bean) {
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
            // After an empty page, load-more is turned off so the list stops asking past its end;
            // the next non-empty page turns it back on at the line below.
            swipeToLoadLayout.setLoadMoreEnabled(false);
            return;
        }
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // The cursor here is the last course's courseid, not its id; for example, a page ending at
        // courseid "30" makes the next load-more send "30".
        item = bean.getItem().get(bean.getItem().size() - 1).getCourseid();
        if (isMore) {
            mDataList.addAll(bean.getItem());
        } else {
            // A refresh adopts the response list itself, so later load-mores append to that list.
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
        // isMore, set in getData, picks which of the two spinners to stop.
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
