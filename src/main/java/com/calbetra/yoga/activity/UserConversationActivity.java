/*
 * Lists the current user's chat conversations and opens a chat with the user of a tapped row. The
 * presenter is asked for the conversations of the cached user's uid in onCreate and again on every
 * onResume. It hands back the full list through Refresh, which replaces both mDataList and the
 * adapter's data. The click handler indexes mDataList, so that list and the adapter must stay in
 * step.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.UserConversationsAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserConversationsBean;
import com.calbetra.yoga.presenter.UserConversationsPresenter;
import com.calbetra.yoga.view.UserConversationsView;

import java.util.ArrayList;
import java.util.List;

public class UserConversationActivity extends PresenterActivity<UserConversationsPresenter> implements UserConversationsView {

    /**
     * Read from the app cache when the instance is built, before onCreate; its uid keys every
     * conversation load.
     */
    UserBean userBean = App.getCacheManager().get("userBean", UserBean.class);

    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    private UserConversationsAdapter mAdapter;
    private List<UserConversationsBean> mDataList;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserConversationActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_conversations);

        ButterKnife.bind(this);

        // The list has to exist before the adapter is built around it.
        mDataList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new UserConversationsAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new UserConversationsAdapter.MyItemClickListener() {

            @Override
            public void OnItemClickListener(View view, int position) {
                // The tapped position is looked up in mDataList, which Refresh keeps equal to the
                // adapter's data, so the row and the user name match.
                toChatForUser(mDataList.get(position).getUserName());
            }
        });

        mTvTitle.setText("消息列表");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On first show, onResume follows onCreate, so the conversations are requested twice.
        getPresenter().getAllConversations(userBean.getUid());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes made while a chat screen was open.
        getPresenter().getAllConversations(userBean.getUid());
    }

    private void toChatForUser(String userName){
        EasyChatActivity.jumpTo(this, userName);
    }

    @Override
    protected UserConversationsPresenter createPresenter() {
        return new UserConversationsPresenter(this, this);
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
    public void success(UserConversationsBean bean) {
        String userName = bean.getUserName();
        // Only shows the returned user name as a toast; the list is not touched.
        Toast.makeText(this, userName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successCancel() {

    }

    @Override
    public void Refresh(List<UserConversationsBean> mDataList) {
        // The field is replaced rather than copied into, so the click handler sees the new list.
        this.mDataList = mDataList;
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();

    }
}
