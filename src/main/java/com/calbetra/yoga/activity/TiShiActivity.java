/*
 * Shows a static tip screen from activity_tishi, with the title hidden and a back button that
 * closes it. It uses the raw PresenterActivity type and supplies no presenter.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.presenter.Presenter;

/**
 * 提示界面
 */
public class TiShiActivity extends PresenterActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;

    public static void jumpTo(Context context) {
        Intent i = new Intent();
        i.setClass(context, TiShiActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tishi);
        ButterKnife.bind(this);

        // The title bar is hidden on this screen while the back button is shown.
        mTvTitle.setVisibility(View.GONE);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
