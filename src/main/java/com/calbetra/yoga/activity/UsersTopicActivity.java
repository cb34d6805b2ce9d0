/*
 * Lists the signed-in user's own posts with pull-to-refresh and load-more paging. The uid is read
 * from the cached "userBean" at create time. A refresh resets the cursor item to "0", while
 * load-more asks for the posts after the id of the last one received. getData sets isMore, which
 * success uses to append or replace and hideLoading uses to stop the matching spinner. onCreate
 * and every onResume put the layout into its refreshing state.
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
import com.calbetra.yoga.adapter.UsersTopicAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.presenter.UserTopicPresenter;
import com.calbetra.yoga.view.UserTopicView;

import java.util.ArrayList;
import java.util.List;

public class UsersTopicActivity extends PresenterActivity<UserTopicPresenter> implements UserTopicView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_add)
    ImageView mBtnAdd;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    private UsersTopicAdapter mAdapter;
    private List<Items> mDataList;
    /**
     * Paging cursor: "0" requests the first page, and any other value is the id of the last post
     * shown.
     */
    private String item = "0";
    private String uid;
    /**
     * Set by getData before each request; success and hideLoading both branch on it.
     */
    private Boolean isMore;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UsersTopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_topic);
        ButterKnife.bind(this);

        mDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new UsersTopicAdapter(this, mDataList);
        // The uid is taken once, from the UserBean cached under "userBean", and reused for every
        // page request.
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        uid = userBean.getUid();
        mRecyclerView.setAdapter(mAdapter);

        mTvTitle.setText("我的帖子");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnAdd.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        mBtnAdd.setOnClickListener(v -> AddTopicActivity.jumpTo(UsersTopicActivity.this));

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to "0" makes getData treat the request as a fresh page, so success
                // replaces the list rather than appending.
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
        // The refresh listener is the only path that loads the first page, so the first load goes
        // through this refreshing state.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * The argument is not read: isMore follows the gesture, and the request sends "1", the uid,
     * the field item as the cursor and an empty string.
     */
    public void getData(String pageItem) {
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        getPresenter().getUserTopicList("1", uid, item, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, such as coming back from AddTopicActivity, starts another
        // refresh so a newly added post can appear.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected UserTopicPresenter createPresenter() {
        return new UserTopicPresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the spinner that matches the kind of request is stopped, chosen by isMore.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        // An error only stops the spinner; the list and the cursor stay as they were.
        hideLoading();
    }

    @Override
    public void onNoNetwork() {

    }

    /**
     * An empty page shows a toast and keeps the cursor, so the next load-more repeats the same
     * cursor; an empty refresh also clears the list. Otherwise the last post's id becomes the
     * cursor. A refresh swaps mDataList for the response list, and later load-more pages are
     * appended to that list.
     */
    @Override
    public void success(UsersTopicBean bean) {
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
            if (!isMore) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
            return;
        }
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
