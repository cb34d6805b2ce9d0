/*
 * Lets the user view and edit the saved account: name, phone and the zfb account. On open the
 * presenter loads the stored account, which arrives in successBean and fills the three fields.
 * Submit sends the trimmed values to the presenter; success shows a toast and closes the screen.
 * The mProgress overlay is shown by showLoading and hidden by hideLoading, showErrorBean and
 * onNoNetwork.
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
import com.calbetra.yoga.data.bean.UserAccountBean;
import com.calbetra.yoga.presenter.UpDateAccountPresenter;
import com.calbetra.yoga.view.UpdateAccountView;

/**
 * 账户设置界面
 */
public class SettingActivity extends PresenterActivity<UpDateAccountPresenter> implements UpdateAccountView {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tijiao)
    TextView mTvTijiao;
    @BindView(R.id.det_zfb)
    EditText mEdtZFB;
    @BindView(R.id.det_phone)
    EditText mEdtPhone;
    @BindView(R.id.det_name)
    EditText mEdtName;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;

    public static void jumpTo(Context context) {
        Intent i = new Intent();
        i.setClass(context, SettingActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        mTvTitle.setText("账户设置");
        mBtnBack.setVisibility(View.VISIBLE);

        mBtnBack.setOnClickListener(view -> {
            finish();
        });
        // Only the zfb account is checked before submitting; phone and name are trimmed and sent
        // even when empty.
        mTvTijiao.setOnClickListener(view -> {
            String zfbStr = mEdtZFB.getText().toString().trim();
            if ("".equals(zfbStr)) {
                Toast.makeText(SettingActivity.this, "支付宝帐号不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String phoneStr = mEdtPhone.getText().toString().trim();
                String nameStr = mEdtName.getText().toString().trim();
                getPresenter().upDateAccount(phoneStr, nameStr, zfbStr);
            }

        });
        //填入已保存的账户
        getPresenter().getUserAccount();
    }

    @Override
    protected UpDateAccountPresenter createPresenter() {
        return new UpDateAccountPresenter(this, this);
    }


    @Override
    public void success() {
        Toast.makeText(SettingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void successBean(UserAccountBean bean) {
        mEdtName.setText(bean.getName());
        mEdtPhone.setText(bean.getPhone());
        mEdtZFB.setText(bean.getZfb_account());
    }

    @Override
    public void showErrorBean(String errorMsg) {
        mProgress.setVisibility(View.GONE);
        // errorMsg must be a numeric code here: 201 shows "account does not exist", -100 shows
        // "failed", and any other code shows no message.
        if(Integer.valueOf(errorMsg)==201){
            Toast.makeText(SettingActivity.this, "账户不存在", Toast.LENGTH_LONG).show();
        }else if(Integer.valueOf(errorMsg)==-100){
            Toast.makeText(SettingActivity.this, "失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoading() {
        // The overlay is only switched on when it is hidden, so repeated calls leave it as it is.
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
        // Shows the same fixed "setting failed" message whatever errorMsg contains.
        Toast.makeText(SettingActivity.this, "设置失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
