/*
 * Lists events in a vertical RecyclerView, paged from EventPresenter with pull-to-refresh and
 * load-more on a SwipeToLoadLayout. Both gestures call getData, which records in isMore whether
 * load-more is running and requests the page after the cursor held in item. success appends the
 * page or replaces the list and moves the cursor to the last id, and hideLoading reads isMore to
 * stop the right spinner. requestData calls getData directly for the first load.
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
import com.calbetra.yoga.adapter.EventAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.EventBean;
import com.calbetra.yoga.presenter.EventPresenter;
import com.calbetra.yoga.view.EventView;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends PresenterFragment<EventPresenter> implements EventView {


    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private EventAdapter mAdapter;
    private List<EventBean.Items> itemsList = new ArrayList<>();
    /**
     * Paging cursor: "0" asks for the first page, otherwise it holds the id of the last event
     * received.
     */
    private String item = "0";
    /**
     * Stays null until getData first runs; success and hideLoading unbox it.
     */
    private Boolean isMore;

    public static Fragment newInstance(Bundle args) {
        EventFragment mFragment = new EventFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置分行管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new EventAdapter(getActivity(), itemsList);
        mRecyclerView.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor asks for the first page again, and success then replaces
                // the list instead of appending.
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

    @Override
    protected void requestData() {
        super.requestData();

        // Loads only when the view is ready, visible and still empty, so showing the fragment
        // again keeps the rows it already has.
        if (isPrepared && isVisible && itemsList.size() == 0) {
            getData(item);
        }
    }

    //获取活动列表
    public void getData(String id) {

        // Load-more in progress means the response is appended; otherwise it replaces the list.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
        // Sends the item field rather than the id parameter; every caller passes item, so they
        // match.
        getPresenter().getActiveList(item);
    }


    @Override
    protected int layoutRes() {
        return R.layout.fragment_event;
    }

    @Override
    public EventPresenter createPresenter() {
        return new EventPresenter(getActivity(), this);
    }

    @Override
    public void success(EventBean eventBean) {
        // An empty page keeps the list and the cursor as they are and only shows a toast.
        if (eventBean.getItem().isEmpty() || eventBean.getItem().size() == 0) {
            Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
        } else {
            // The next load-more sends this last id; for example, ids "5", "6", "7" set the cursor
            // to "7".
            item = eventBean.getItem().get(eventBean.getItem().size() - 1).getId();
            if (isMore) {
                itemsList.addAll(eventBean.getItem());
            } else {
                // The list now refers to the bean's own list, so later pages are appended to that
                // object.
                itemsList = eventBean.getItem();
            }
            mAdapter.setData(itemsList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (isMore)
            swipeToLoadLayout.setLoadingMore(false);
        else
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        // The message is parsed as an integer, and only code 200 shows a toast; other codes show
        // nothing and leave the spinner as it is.
        if (Integer.valueOf(message) == 200) {
            Toast.makeText(getActivity(), "code=200,系统异常", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
    }
}
