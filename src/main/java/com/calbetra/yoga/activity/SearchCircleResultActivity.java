/*
 * Shows circle search results for a keyword passed in the intent as a paged two-column grid.
 * Pull-to-refresh resets the paging cursor to "0", and load-more sends the current cursor. getData
 * records which of the two is in flight and asks the presenter for the list with type "3", the
 * cached user's uid, the cursor and the keyword. success replaces or extends the data and moves
 * the cursor to the last item's id. hideLoading stops whichever indicator matches the request.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.calbetra.yoga.adapter.CurriculumCircleAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.presenter.UserTopicPresenter;
import com.calbetra.yoga.view.UserTopicView;
import com.calbetra.yoga.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子搜索结果
 */

public class SearchCircleResultActivity extends PresenterActivity<UserTopicPresenter> implements UserTopicView {
    /**
     * 分页起点，"0" 为第一页，之后为上次最后一条的 id
     */
    private String item = "0";

    /**
     * 是否为加载更多
     */
    private Boolean isMore;
    /**
     * 数据集
     */
    private List<Items> mDataList = new ArrayList<>();
    /**
     * recyclerView
     */
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * adapter
     */
    private CurriculumCircleAdapter mAdapter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    /**
     * 搜索关键词
     */
    private String keywords;

    /**
     * Title text from the intent, shown in the title bar.
     */
    private String titleStr;

    /**
     * Read once in onCreate from the cached user and sent with every request.
     */
    private String uid;

    /**
     * Both strings travel as intent extras under the keys that onCreate reads.
     */
    public static void jumpTo(Context context,String keywords,String titleStr) {
        Intent intent = new Intent();
        intent.putExtra("keywords",keywords);
        intent.putExtra("titleStr",titleStr);
        intent.setClass(context, SearchCircleResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(SearchCircleResultActivity.this);
        keywords = getIntent().getStringExtra("keywords");
        titleStr = getIntent().getStringExtra("titleStr");
        mTvTitle.setText(titleStr);
        mBtnBack.setVisibility(View.VISIBLE);
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        uid = userBean.getUid();
        mRecyclerView.setLayoutManager(new GridLayoutManager(SearchCircleResultActivity.this, 2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // The spacing decoration is given 2 to match the grid's two columns.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 2));
        mAdapter = new CurriculumCircleAdapter(SearchCircleResultActivity.this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mBtnBack.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, whatever the cursor held.
                item = "0";
                getData(item);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends the cursor left by the last successful page.
                getData(item);
            }
        });
        // onCreate makes no request directly; the first page depends on this refreshing state
        // reaching the refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * 数据访问
     */
    private void getData(String item) {
        // The mode follows the gesture: a load-more appends, anything else is a refresh that
        // replaces the data.
        if (!swipeToLoadLayout.isLoadingMore()) {
            isMore = false;
        } else {
            isMore = true;
        }
       getPresenter().getUserTopicList("3", uid, item, keywords);
    }

    @Override
    protected UserTopicPresenter createPresenter() {
        return new UserTopicPresenter(SearchCircleResultActivity.this, SearchCircleResultActivity.this);
    }

    @Override
    public void success(UsersTopicBean bean) {
        // An empty page shows a toast and leaves the list and the cursor unchanged. Example: a
        // page whose last item has id "57" makes the next load-more send "57".
        if (!bean.getItem().isEmpty() && bean.getItem().size() != 0) {
            item = bean.getItem().get(bean.getItem().size() - 1).getId();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                // On refresh, the field is pointed at the response list, so the previous results
                // are dropped.
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(SearchCircleResultActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the load-more footer or the refresh header, whichever the last getData started.
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        // Server or request errors are shown as a long toast; the data stays as it was.
        Toast.makeText(SearchCircleResultActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(SearchCircleResultActivity.this, "网络异常", Toast.LENGTH_LONG).show();
    }
}
