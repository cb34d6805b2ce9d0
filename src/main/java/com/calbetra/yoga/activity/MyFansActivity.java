/*
 * Lists the cached user's fans, each row with a follow button. onCreate asks the presenter for the
 * fans and success fills the list. A tap on a row's button follows that fan when the row reads
 * isfollow "0", or unfollows otherwise; once the presenter confirms, the list is asked for again,
 * so every row shows the server's follow state. Fans stay listed either way.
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
import com.calbetra.yoga.adapter.MyFansAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserFansBean;
import com.calbetra.yoga.presenter.UserFansPresenter;
import com.calbetra.yoga.view.UserFansView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends PresenterActivity<UserFansPresenter> implements UserFansView {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    private MyFansAdapter mAdapter;
    private List<UserFansBean.Items> mDataList;
    /**
     * Read once in onCreate from the cached "userBean" and reused for every reload after a follow
     * change.
     */
    private String uid;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_follows);
        ButterKnife.bind(this);

        // The adapter starts on this empty list, so no rows show until the first reply arrives.
        mDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyFansAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mTvTitle.setText("我的粉丝");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        UserBean information = App.getCacheManager().get("userBean", UserBean.class);
        uid = information.getUid();
        // The position indexes mDataList, which success keeps equal to the adapter's data. For
        // example, a row whose isfollow is "0" calls addFollow; any other value, including null,
        // calls cancelFollow.
        mAdapter.setOnItemClickListener((view, position) -> {
            UserFansBean.Items item = mDataList.get(position);
            //未关注则关注，已关注则取消
            if ("0".equals(item.getIsfollow())) {
                getPresenter().addFollow(item.getUserid());
            } else {
                getPresenter().cancelFollow(item.getUserid());
            }
        });
        getPresenter().getUserFans(uid);
    }

    @Override
    protected UserFansPresenter createPresenter() {
        return new UserFansPresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures show nothing here, so the list keeps whatever rows it had.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void success(UserFansBean bean) {
        // mDataList now points at the reply's list. With an empty or null list only the toast
        // appears and the adapter is not given new data.
        mDataList = bean.getItem();
        if (mDataList == null || mDataList.size() == 0) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            // setData hands the new list to the adapter, and notifyDataSetChanged redraws every
            // row from it.
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successAdd() {
        Toast.makeText(this, "添加关注成功", Toast.LENGTH_SHORT).show();
        // Reloading the whole list, instead of flipping the one row locally, makes each row's
        // isfollow come from the server.
        getPresenter().getUserFans(uid);
    }

    @Override
    public void successCancel() {
        Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
        getPresenter().getUserFans(uid);
    }
}
