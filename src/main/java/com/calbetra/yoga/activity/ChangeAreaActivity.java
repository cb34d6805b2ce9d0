/*
 * Lets the user pick an area one level at a time from a single list and returns the choice to the
 * caller. onCreate shows the passed-in address, binds the list to the adapter and asks the
 * presenter for the top level using an empty id. Each success() replaces the list contents and
 * sets ON_LEVEL to the level of that reply. Each tap appends the tapped name to the running text,
 * then either loads the next level or, at level 3, finishes with the result.
 */
package com.calbetra.yoga.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.ChangeAreaAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.ProvinceBean;
import com.calbetra.yoga.presenter.ChangeAreaPresenter;
import com.calbetra.yoga.view.ChangeAreaView;

import java.util.ArrayList;
import java.util.List;

public class ChangeAreaActivity extends PresenterActivity<ChangeAreaPresenter> implements ChangeAreaView {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    /**
     * Level of the list shown, set by success() from the level its request was sent at: it is 1
     * while the first list shows and 3 while the third shows, which is when a tap finishes
     * instead of loading more.
     */
    private int ON_LEVEL = 0;
    private String selectedArea = "";//所选的区域
    /**
     * Holds the name appended last, so tapping the same name again, for example while the next
     * level is still loading, does not append it twice.
     */
    private String oldName = "";//上一个名字
    private ChangeAreaAdapter mAdapter;
    private List<ProvinceBean> mDataList ;//城市数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_area);
        ButterKnife.bind(this);
        mDataList= new ArrayList<>();
        String address= getIntent().getStringExtra("address");
        mTvAddress.setText(address);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list instance that success() later clears and refills.
        mAdapter = new ChangeAreaAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mTvTitle.setText("城市选择");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> {
            finish();
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            // Example: tapping a first-level entry and then a second-level entry leaves
            // selectedArea as the two names joined with no separator.
            if (!oldName.trim().equals(mDataList.get(position).getName().trim())) {
                selectedArea += mDataList.get(position).getName();
                mTvAddress.setText(selectedArea);
                oldName = mDataList.get(position).getName();
            }
            //不是最后一级
            if (ON_LEVEL != 3) {
                // Passes the tapped id and the current level; the reply comes back through
                // success().
                getPresenter().getProvince(mDataList.get(position).getId(), ON_LEVEL);
            } else {
                Intent mIntent = getIntent();
                mIntent.putExtra("areaid", mDataList.get(position).getId());
                mIntent.putExtra("areaStr", selectedArea);
                // Reuses the caller's intent as the result, sending code 4 with the tapped id and
                // the joined names.
                setResult(4, mIntent);
                finish();
            }
        });
        getPresenter().getProvince("", 0);
    }

    @Override
    protected ChangeAreaPresenter createPresenter() {
        return new ChangeAreaPresenter(this, this);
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
    public void success(List<ProvinceBean> provinceBeanList, int deep) {
        // Set before the list is swapped, so the click handler always sees the level of the
        // list now shown, even when a tap repeated during loading brings a second reply.
        ON_LEVEL = deep + 1;
        mDataList.clear();
        mDataList.addAll(provinceBeanList);
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }
}
