/*
 * Lists the users the cached user follows, and lets a tap on a row cancel that follow through
 * UserFollowsPresenter. The full list is requested once when the view is created. success replaces
 * mDataList with the response list and hands it to the adapter, and successCancel removes the
 * confirmed user from that same list before the adapter redraws. The shared layout's title bar is
 * hidden here.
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

import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserFollowsAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserFollowsBean;
import com.calbetra.yoga.presenter.UserFollowsPresenter;
import com.calbetra.yoga.view.UserFollowsView;

import java.util.ArrayList;
import java.util.List;

public class CircleFollowFragment extends PresenterFragment<UserFollowsPresenter> implements UserFollowsView {

    @BindView(R.id.layout_title)
    View mLayoutTitle;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    //适配器
    private UserFollowsAdapter mAdapter;
    private List<UserFollowsBean.Items> mDataList = new ArrayList<>();


    public static Fragment newInstance(Bundle args) {
        CircleFollowFragment mFragment = new CircleFollowFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout comes from activity_user_follows, whose title bar is not shown inside this
        // fragment.
        mLayoutTitle.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建并设置Adapter
        mAdapter = new UserFollowsAdapter(getActivity(), mDataList);
        mRecyclerView.setAdapter(mAdapter);
        //取缓存中的uid
        UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);
        String uid = userBean.getUid();

        // successCancel removes the row of the user id the response confirms.
        mAdapter.setOnItemClickListener((itemView, position) -> {
            // The row's userid is read at tap time. The row stays visible until the response
            // confirms the cancel.
            getPresenter().cancelFollow(mDataList.get(position).getUserid());
        });

        // The list loads only once per view creation, and nothing here refreshes it later.
        getPresenter().getUserFollows(uid);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_user_follows;
    }

    @Override
    public UserFollowsPresenter createPresenter() {
        return new UserFollowsPresenter(getActivity(), this);
    }

    @Override
    public void success(UserFollowsBean bean) {
        // The response list replaces mDataList before the size check. An empty response therefore
        // skips setData, and the adapter keeps showing its previous list.
        mDataList = bean.getItem();
        if (mDataList.size() == 0) {
            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successCancel(String uid) {
        Toast.makeText(getActivity(), "取消关注成功", Toast.LENGTH_SHORT).show();
        // 按确认的用户 id 删除那一行，几行同时取消时各删各的
        for (int i = 0; i < mDataList.size(); i++) {
            // Only the first row whose userid equals the confirmed id is removed. If no row
            // matches, the list is unchanged but the adapter is still refreshed.
            if (uid.equals(mDataList.get(i).getUserid())) {
                mDataList.remove(i);
                break;
            }
        }
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onNoNetwork() {
    }

}
