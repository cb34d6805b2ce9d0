/*
 * Runs the password-reset screen: the user asks for a verification code for a phone number, then
 * submits the phone, code and new password. Both actions go through
 * ForgetPwdPresenter.getRequestResetPwd, told apart by its first argument, and the results come
 * back through the ForgetPwdView callbacks this class implements. A successful code request starts
 * a Timer whose background ticks are posted to timerHandler, which updates the countdown on the
 * main thread; count is the state they share. Views must be bound in onCreate before any callback
 * touches them.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.presenter.ForgetPwdPresenter;
import com.calbetra.yoga.view.ForgetPwdView;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends PresenterActivity<ForgetPwdPresenter> implements ForgetPwdView {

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
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;

    /**
     * Seconds left before the code button works again; it is reset to 60 when a countdown ends, so
     * each new countdown starts from the full value.
     */
    private int count = 60;

    /**
     * Created fresh by each setTimer call and cancelled by timerHandler once count goes below
     * zero, or in onDestroy.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        mTvTitle.setText("找回密码");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        // Hides the soft keyboard using the clicked view's window token before the code request is
        // sent.
        mTvCode.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            getValidateCode();
        });
        mBtnRegister.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Fields are trimmed, so input of only spaces counts as empty. The checks run phone,
            // then code, then password, and only the first missing field is reported. When all
            // three are filled, the request goes out with type "2" and blanks in the two unused
            // slots.
            String phoneStr = mEditPhoneNum.getText().toString().trim();
            String passwordStr = mEditPassWord.getText().toString().trim();
            String numberStr = mEditCodeNum.getText().toString().trim();
            if ("".equals(phoneStr)) {
                Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
            } else if ("".equals(numberStr)) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
            } else if ("".equals(passwordStr)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
            } else
                getPresenter().getRequestResetPwd("2", "", phoneStr, "", passwordStr, numberStr);
        });
    }

    /**
     * Requests a code for the entered phone number only. An empty phone shows a toast and sends
     * nothing, so no countdown starts.
     */
    private void getValidateCode() {
        String phoneStr = mEditPhoneNum.getText().toString().trim();

        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Type "3" with only the phone filled in; the password and code slots stay empty.
        getPresenter().getRequestResetPwd("3", "", phoneStr, "", "", "");
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开界面时停掉倒计时
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Called after a code request succeeds: the countdown starts and the button is disabled so no
     * further request can be made until it ends.
     */
    @Override
    public void success(String str) {
        Toast.makeText(this, getResources().getString(R.string.verification_has_sending), Toast.LENGTH_SHORT).show();
        setTimer();
        // Shows the starting value, for example (60) followed by the seconds and get-again
        // strings, before the first tick one second later.
        mTvCode.setText("(" + count + ")" + getResources().getString(R.string.second_text) + getResources().getString(R.string.get_inspect_code_again));
        mTvCode.setEnabled(false);
    }

    @Override
    public void successXiuGai(String str) {
        // Reports a completed reset; the screen stays open.
        Toast.makeText(this, "修改成功", Toast.LENGTH_LONG).show();
    }

    private void setTimer() {
        // A daemon timer, so its thread does not keep the process alive. Its task runs off the
        // main thread and therefore only posts a message instead of touching views.
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.sendEmptyMessage(-1001);
            }
        };
        // First tick after one second, then every second. From 60 the button shows 59 down to 0
        // over 60 ticks, and the 61st tick drops count to -1 and ends the countdown.
        timer.schedule(timerTask, 1000, 1000);
    }

    // Counts down once per timer tick and re-enables the code button when done
    private final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Matches the code the timer task sends; other messages are ignored.
            if (msg.what == -1001) {
                count--;
                if (count < 0) {
                    // Restoring count and cancelling the timer means the next success() starts a
                    // fresh timer from the full count.
                    count = 60;
                    mTvCode.setText(getResources().getString(R.string.get_inspect_code_again));
                    mTvCode.setEnabled(true);
                    timer.cancel();
                } else {
                    if (mTvCode != null) {
                        mTvCode.setText("(" + count + ")" + getResources().getString(R.string.second_text) + getResources().getString(R.string.get_inspect_code_again));
                    }
                }

            }
        }
    };

    @Override
    public void showLoading() {
        // Only a GONE overlay is shown; one that is INVISIBLE stays as it is.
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
        // message carries a numeric result code. Each listed code maps to its own toast, and any
        // other number shows nothing.
        if (Integer.valueOf(message) == 203) {
            Toast.makeText(this, "旧密码和新密码不匹配、没有查找到该用户", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 204) {
            Toast.makeText(this, "手机号与账户不符", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 204) {
            Toast.makeText(this, "手机号与账户不符", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 207) {
            Toast.makeText(this, "密码不符合规则（6-16位半角（字母、数字、符号）组成，区分大小写）", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 301) {
            Toast.makeText(this, "验证码为空", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 302) {
            Toast.makeText(this, "验证码失效", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 303) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_LONG).show();
        } else if (Integer.valueOf(message) == 200) {
            Toast.makeText(this, "执行失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoNetwork() {
        // Clears the loading overlay first so it does not stay over the screen behind the network
        // toast.
        hideLoading();
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
