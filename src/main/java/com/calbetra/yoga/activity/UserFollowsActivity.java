/*
 * Shows the accounts the cached user follows and lets a tap on a row unfollow that account.
 * onCreate asks the presenter for the follow list once, with no refresh or paging, and success
 * fills the list. A tap sends a cancel request for that row's user id. Once the presenter confirms,
 * successCancel removes the row of that user id.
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

import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserFollowsAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserFollowsBean;
import com.calbetra.yoga.presenter.UserFollowsPresenter;
import com.calbetra.yoga.view.UserFollowsView;

import java.util.ArrayList;
import java.util.List;

public class UserFollowsActivity extends PresenterActivity<UserFollowsPresenter> implements UserFollowsView {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    private UserFollowsAdapter mAdapter;
    private List<UserFollowsBean.Items> mDataList;
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserFollowsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_follows);
        ButterKnife.bind(this);

        mDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new UserFollowsAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mTvTitle.setText("我的关注");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        // The uid of the cached "userBean" selects whose follows are loaded; it is used only here
        // and not kept in a field.
        UserBean information = App.getCacheManager().get("userBean", UserBean.class);
        String uid = information.getUid();
        mAdapter.setOnItemClickListener((view, position) -> {
            // The request carries that row's user id, and the row itself stays in the list until
            // successCancel runs.
            getPresenter().cancelFollow(mDataList.get(position).getUserid());
        });
        getPresenter().getUserFollows(uid);
    }

    @Override
    protected UserFollowsPresenter createPresenter() {
        return new UserFollowsPresenter(this, this);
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

    @Override
    public void success(UserFollowsBean bean) {
        // The response's list replaces the field before the size check, so successCancel later
        // removes rows from that list; if the list is empty, only a toast is shown.
        mDataList = bean.getItem();
        if (mDataList.size() == 0) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successCancel(String uid) {
      Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
      // 按确认的用户 id 删除那一行，几行同时取消时各删各的
      for (int i = 0; i < mDataList.size(); i++) {
          if (uid.equals(mDataList.get(i).getUserid())) {
              mDataList.remove(i);
              break;
          }
      }
      mAdapter.setData(mDataList);
      mAdapter.notifyDataSetChanged();
    }
}
