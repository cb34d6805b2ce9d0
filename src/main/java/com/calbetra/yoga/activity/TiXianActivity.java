/*
 * Withdrawal screen that gets an Alipay account and the withdrawable balance from intent extras
 * and shows both. The user types an amount or copies in the full balance, and the submit button
 * checks its input before asking OutMoneyPresenter to withdraw. The presenter reports back through
 * the OutMoneyView callbacks. Those callbacks toggle the progress overlay, show toasts, and close
 * the screen once the withdrawal succeeds.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.presenter.OutMoneyPresenter;
import com.calbetra.yoga.view.OutMoneyView;

public class TiXianActivity extends PresenterActivity<OutMoneyPresenter> implements OutMoneyView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_zfb_account)
    TextView mTvZfbAccount;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.btn_all_tixian)
    TextView mBtnAllTiXian;
    @BindView(R.id.edt_jine)
    EditText mEdtJinE;
    @BindView(R.id.btn_tixian)
    TextView mBtnTiXian;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;
    private String zfb_account;
    private String account;

    /**
     * The extra keys "zfb_account" and "account" must match the ones onCreate reads.
     */
    public static void jumpTo(Context context, String zfb_account,String account) {
        Intent intent = new Intent();
        intent.putExtra("zfb_account", zfb_account);
        intent.putExtra("account",account);
        intent.setClass(context, TiXianActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        // Both values are kept in fields because the click handlers below read them long after
        // onCreate returns.
        zfb_account = getIntent().getStringExtra("zfb_account");
        account = getIntent().getStringExtra("account");
        mTvTitle.setText("收入提现");
        mTvZfbAccount.setText("支付宝："+zfb_account);
        mTvAccount.setText("可提现余额：￥"+account);

        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        // Copies the balance string exactly as it arrived in the intent, so "all" withdraws the
        // displayed amount.
        mBtnAllTiXian.setOnClickListener(view -> mEdtJinE.setText(account));
        mBtnTiXian.setOnClickListener(view -> {
            // Trimming makes whitespace-only input count as empty, so "  " is rejected like "".
            String jine = mEdtJinE.getText().toString().trim();
            // Only empty text is caught here, and the amount is checked before the account.
            if ("".equals(jine)) {
                Toast.makeText(TiXianActivity.this, "提现金额不能为0元", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(zfb_account)) {
                Toast.makeText(TiXianActivity.this, "请先设置所要提现的支付宝账户", Toast.LENGTH_SHORT).show();
                return;
            }
            // The trimmed text goes to the presenter unparsed, and the outcome arrives through
            // success or showError.
            getPresenter().outMoney(jine,zfb_account);
        });
    }

    @Override
    protected OutMoneyPresenter createPresenter() {
        return new OutMoneyPresenter(this,this);
    }

    @Override
    public void success() {
        Toast.makeText(TiXianActivity.this,"提现成功",Toast.LENGTH_LONG).show();
        // Closing returns to the previous screen; UserAccountActivity refetches in onResume, so
        // its balance refreshes after a withdrawal.
        finish();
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
        // errorMsg must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; only code 201 gets a toast, and other codes just hide the
        // overlay.
        int code = Integer.valueOf(errorMsg);
        if (code == 201) {
            Toast.makeText(TiXianActivity.this, "余额不足", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(TiXianActivity.this, "网络异常", Toast.LENGTH_LONG).show();
    }
}
