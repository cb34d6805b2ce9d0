/*
 * Account summary screen that asks UserAccountPresenter for the user's account every time it
 * resumes. It fills four income and balance fields from the returned bean. The bean is kept so the
 * withdraw button can open TiXianActivity with the Alipay account and the balance. Another row
 * opens UserCourseIncomeActivity, and the loading and error callbacks drive a progress overlay and
 * toasts.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserAccountBean;
import com.calbetra.yoga.presenter.UserAccountPresenter;
import com.calbetra.yoga.view.UserAccountView;

public class UserAccountActivity extends PresenterActivity<UserAccountPresenter> implements UserAccountView{
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_reward_income)
    TextView mRewardIncome;
    @BindView(R.id.tv_course_income)
    TextView mTvCourseIncome;
    @BindView(R.id.tv_account)
    TextView mAccount;
    @BindView(R.id.tv_all_income)
    TextView mTvAllIncome;
    @BindView(R.id.btn_tixian)
    TextView mBtnTixian;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;
    @BindView(R.id.rly_kecheng)
    RelativeLayout mRlyKecheng;
    /**
     * Stays null until the first success callback, and each later reload replaces it.
     */
    private UserAccountBean bean;
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserAccountActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        ButterKnife.bind(this);
        mBtnBack.setOnClickListener(view -> finish());
        mBtnTixian.setOnClickListener(view -> {
            // account data is only available once the presenter has loaded it
            if (bean == null) {
                return;
            }
            // Passes the balance string as received, which TiXianActivity shows and can copy into
            // its amount field.
            TiXianActivity.jumpTo(UserAccountActivity.this,bean.getZfb_account(),bean.getAccount());
        });

        mRlyKecheng.setOnClickListener(view -> {
            UserCourseIncomeActivity.jumpTo(UserAccountActivity.this);
        });
    }

    @Override
    protected UserAccountPresenter createPresenter() {
        return new UserAccountPresenter(this,this);
    }

    @Override
    public void success(UserAccountBean bean) {
        this.bean = bean;
        // Getter values are shown as returned, with no formatting.
        mRewardIncome.setText(bean.getReward_income());
        mTvCourseIncome.setText(bean.getCourse_income());
        mAccount.setText(bean.getAccount());
        mTvAllIncome.setText(bean.getAll_income());
    }

    @Override
    public void showLoading() {
        // Only switches the overlay on when it is hidden, so repeated calls while it is showing do
        // nothing.
        if (mProgress.getVisibility() == View.GONE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {
        mProgress.setVisibility(View.GONE);
        // errorMsg must parse as an integer, or Integer.valueOf throws; only 201 and -100 show a
        // toast.
        int code = Integer.valueOf(errorMsg);
        if (code == 201) {
            Toast.makeText(UserAccountActivity.this, "账户不存在", Toast.LENGTH_LONG).show();
        } else if (code == -100) {
            Toast.makeText(UserAccountActivity.this, "失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(UserAccountActivity.this, "网络异常", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just in onCreate, refreshes the figures after returning
        // from a withdrawal or another screen.
        getPresenter().getUserAccount();
    }
}
