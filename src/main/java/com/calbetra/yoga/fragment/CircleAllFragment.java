/*
 * Shows a paged topic list with pull-to-refresh and pull-up load-more, fetching pages through
 * UserTopicPresenter for the uid of the cached user. The item field is the paging cursor: refresh
 * resets it to "0", and each non-empty response sets it to the id of its last row, which the next
 * load-more sends. isMore records whether the pending request is a load-more, so success appends
 * rather than replaces and hideLoading stops the matching indicator. An EventBus subscription,
 * registered when the view is created and dropped in onDestroy, swaps in an edited row.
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
import com.calbetra.yoga.adapter.UsersTopicAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.presenter.UserTopicPresenter;
import com.calbetra.yoga.view.UserTopicView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleAllFragment extends PresenterFragment<UserTopicPresenter> implements UserTopicView {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private int columnId;


    private UsersTopicAdapter mAdapter;
    private List<Items> mDataList = new ArrayList<>();
    private String item = "0";
    private String uid;
    private Boolean isMore;
    private String type;

    public static Fragment newInstance(Bundle args) {
        CircleAllFragment mFragment = new CircleAllFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is rebuilt for the same fragment instance, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().register(this);
        // getInt returns 0 when the key is absent, which selects type "0".
        columnId = getArguments().getInt("columnId");
        // Any columnId other than 0 or 1 leaves type null, and null is then sent with every
        // request.
        if (columnId == 0) {
            type = "0";
        } else if (columnId == 1) {
            type = "3";
        }
        //取缓存中的uid
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        uid = userBean.getUid();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建并设置Adapter
        mAdapter = new UsersTopicAdapter(getActivity(), mDataList);
        mRecyclerView.setAdapter(mAdapter);

        //下拉刷新，上拉加载
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes a refresh load the first page again instead of
                // continuing from the last row.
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
        // Marks the view as bound, so requestData may now act on it.
        isPrepared = true;
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The refresh indicator starts only when the view is ready, the fragment is visible and no
        // rows are shown yet, so returning to a filled tab leaves it alone.
        if (isPrepared && isVisible && mDataList.size() <= 0) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    public void getData(String lastItem) {
        // The layout's own load-more state decides isMore, which success and hideLoading then
        // read.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        // The request sends the cursor currently held in item, which is "0" right after a refresh.
        getPresenter().getUserTopicList(type, uid, item, "");
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_all_circle;
    }

    @Override
    public UserTopicPresenter createPresenter() {
        return new UserTopicPresenter(getActivity(), this);
    }

    @Override
    public void success(UsersTopicBean bean) {
        // An empty page only shows a toast; the cursor and the shown rows stay unchanged.
        if (!bean.getItem().isEmpty() && bean.getItem().size() != 0) {
            // Example: a page with ids 41, 40, 39 sets item to "39", so the next load-more asks
            // for rows after 39.
            item = bean.getItem().get(bean.getItem().size() - 1).getId();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // On refresh, mDataList points to the response's own list, which setData hands to
                // the adapter.
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only the indicator that started the request is stopped, for example
        // setLoadingMore(false) after a pull-up.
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
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(Items bean) {
        // Replaces the row at the position stored in mApp. That position must be inside mDataList,
        // or set throws IndexOutOfBoundsException.
        mDataList.set(mApp.position,bean);
        mAdapter.notifyItemChanged(mApp.position);
    }
}
