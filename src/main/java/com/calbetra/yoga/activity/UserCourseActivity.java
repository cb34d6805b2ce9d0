/*
 * Shows the signed-in user's courses in a vertical list with pull-to-refresh, load-more at the
 * bottom, a back button and a button that opens AddCourseActivity. Both gestures go through
 * getData, which records whether the request appends, then asks the presenter for the course list
 * with the paging cursor and the cached user's uid. The presenter answers through success, which
 * fills the list, and through hideLoading or showError, which stop whichever indicator that
 * request started.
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
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserCourseListAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.presenter.UserCourseListPresent;
import com.calbetra.yoga.view.CourseView;

import java.util.ArrayList;
import java.util.List;

public class UserCourseActivity extends PresenterActivity<UserCourseListPresent> implements CourseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_add)
    ImageView mBtnAdd;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private UserCourseListAdapter mAdapter;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private List<CourseBean.Items> mDataList;
    // Id of the last loaded course; "0" requests the first page
    private String item = "0";
    /**
     * Set by getData before each request and read by hideLoading and success; it stays null until
     * the first getData call.
     */
    private Boolean isMore;
    private String uid;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_course);
        ButterKnife.bind(this);
        mTvTitle.setText("我的课程");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        mDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new UserCourseListAdapter(this, mDataList, true);
        mRecyclerView.setAdapter(mAdapter);
        // The user bean is read from the app cache under the "userBean" key, and its uid goes with
        // every list request, so the screen expects a signed-in user to be cached.
        UserBean information = App.getCacheManager().get("userBean", UserBean.class);
        uid = information.getUid();
        mBtnAdd.setVisibility(View.VISIBLE);
        mBtnAdd.setOnClickListener(v -> AddCourseActivity.jumpTo(this));
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the request fetch the first page and makes getData
                // mark it as a replace rather than an append.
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
        // onCreate makes no request itself, so the first page arrives only once the layout calls
        // the refresh listener.
        swipeToLoadLayout.setRefreshing(true);

    }

    public void getData(String pageItem) {
        // A load-more sets isMore, a refresh clears it; for example, after a page ending in
        // course "57", a bottom swipe sends "57" with isMore true.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getCourseList(item, uid);
    }

    @Override
    protected UserCourseListPresent createPresenter() {
        return new UserCourseListPresent(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the indicator that the last getData started is stopped, and isMore decides which
        // one that is.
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
    public void success(CourseBean bean) {
        // An empty page only shows a toast; the cursor and the list are kept, so a refresh that
        // returns nothing leaves the old courses on screen.
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
        } else {
            // The last course id becomes the cursor for the next load-more.
            item = bean.getItem().get(bean.getItem().size() - 1).getCourseid();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // On refresh the activity takes over the response's own list, so later load-more
                // pages are appended to that list.
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
