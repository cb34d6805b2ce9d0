/*
 * Registration screen that checks the phone, code, password and agreement box before asking its
 * presenter to register. Asking for a code first checks the phone number. On the presenter's
 * success callback it starts a one-second countdown that keeps the resend button disabled. A timer
 * thread posts ticks to a handler, which changes the views on the main thread. The presenter's
 * callbacks also show and hide the progress overlay and turn known error codes into messages.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.presenter.RegisteredPresenter;
import com.calbetra.yoga.view.RegisteredView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页面
 */
public class RegisteredActivity extends PresenterActivity<RegisteredPresenter> implements RegisteredView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_get_code)
    TextView mTvCode;
    @BindView(R.id.edit_phone_num)
    EditText mEditPhoneNum;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    @BindView(R.id.edit_password)
    EditText mEditPassWord;
    @BindView(R.id.edit_code_num)
    EditText mEditCodeNum;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;


    /**
     * Starts this screen from any context with an explicit intent and no extras.
     */
    public static void jumpTo(Context context) {
        Intent intent =new Intent();
        intent.setClass(context, RegisteredActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        mTvTitle.setText("注册");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        mTvAgreement.setOnClickListener(v -> {
            WebViewActivity.jumpTo(this, "http://203.0.113.10:9009/admin/agreement.html", "用户协议");
        });
        // Hides the keyboard before requesting a code, through the clicked view's window.
        mTvCode.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            getValidateCode();
        });
        mBtnRegister.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String phoneStr = mEditPhoneNum.getText().toString().trim();
            String passwordStr = mEditPassWord.getText().toString().trim();
            String numberStr = mEditCodeNum.getText().toString().trim();
            // Fields are checked in the order phone, code, password, agreement, and only the first
            // failure is shown.
            if ("".equals(phoneStr)) {
                Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
            } else if ("".equals(numberStr)) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
            } else if ("".equals(passwordStr)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
            } else if (!mCheckBox.isChecked()) {
                Toast.makeText(this, "请先阅读用户协议", Toast.LENGTH_LONG).show();
            } else {
                getPresenter().getUserRegister(phoneStr, passwordStr, numberStr);
            }
        });
    }

    private void getValidateCode() {
        String phoneStr = mEditPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The presenter answers through success(), which starts the resend countdown.
            getPresenter().getCheckRegisterInfo(phoneStr);
        }
    }

    @Override
    protected RegisteredPresenter createPresenter() {
        return new RegisteredPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开界面时停掉倒计时
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void success(String message) {
        Toast.makeText(this, getResources().getString(R.string.verification_has_sending), Toast.LENGTH_SHORT).show();
        // The timer is started first and the button is then drawn at the current count, 60, with
        // the first tick coming one second later.
        setTimer();
        mTvCode.setText("(" + count + ")" + getResources().getString(R.string.second_text) + getResources().getString(R.string.get_inspect_code_again));
        mTvCode.setEnabled(false);
    }

    @Override
    public void successRegister(String result) {
        // Only a message is shown; the screen stays open.
        Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show();
    }

    /**
     * A daemon timer ticks every 1000 ms after a 1000 ms delay. Its task runs off the main thread,
     * so it only posts a message and the handler changes the views.
     */
    private void setTimer() {
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The -1001 tag is the only message the handler reacts to.
                timerHandler.sendEmptyMessage(-1001);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Seconds left before the code can be requested again. It is reset to 60 when the countdown
     * ends.
     */
    private int count = 60;
    private Timer timer = null;
    private TimerTask timerTask = null;


    // Counts down the resend button once a second; re-enables it when the countdown ends
    private final Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1001) {
                // Example: starting at 60, ticks show 59 down to 0. The 61st tick takes count to
                // -1, which resets it, re-enables the button and cancels the timer.
                count--;
                if (count < 0) {
                    count = 60;
                    mTvCode.setText(getResources().getString(R.string.get_inspect_code_again));
                    mTvCode.setEnabled(true);
                    timer.cancel();
                } else {
                    if (mTvCode != null)
                        mTvCode.setText("(" + count + ")" + getResources().getString(R.string.second_text) + getResources().getString(R.string.get_inspect_code_again));
                }
            }
        }
    };

    @Override
    public void showLoading() {
        // Only a hidden overlay is shown, so repeated calls change nothing.
        if (mProgress.getVisibility() == View.GONE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Only codes 201, 300 and 207 show a message; any other message is ignored.
        if ("201".equals(message)) {
            Toast.makeText(this, "账号已经被注册", Toast.LENGTH_LONG).show();
        } else if ("300".equals(message)) {
            Toast.makeText(this, "验证码验证通过标识错误", Toast.LENGTH_LONG).show();
        } else if ("207".equals(message)) {
            Toast.makeText(this, "密码不符合规则", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
        // Unlike showError, this also removes the progress overlay before telling the user.
        hideLoading();
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
