/*
 * Lets the user report a course by typing text and sending it with the course id received in the
 * Intent. The send button trims the text and, when it is not empty, hands it to
 * AddSuggestPresenter.addSuggest. The presenter reports back through showLoading and hideLoading,
 * which toggle a progress overlay, and through success or an error callback, each of which shows a
 * toast. A successful report closes the screen.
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
import com.calbetra.yoga.presenter.AddSuggestPresenter;
import com.calbetra.yoga.view.AddSuggestView;

public class JuBaoActivity extends PresenterActivity<AddSuggestPresenter> implements AddSuggestView {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_jubao)
    TextView mBtnJubao;
    @BindView(R.id.edt_suggest)
    EditText mEdtSuggest;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;

    /**
     * Read once in onCreate from the "courseid" extra and sent with every report; a missing extra
     * leaves it null.
     */
    private String courseid;

    public static void jumpTo(Context context, String courseid) {
        Intent intent = new Intent();
        intent.putExtra("courseid", courseid);
        intent.setClass(context, JuBaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        ButterKnife.bind(this);

        mTvTitle.setText("举报");
        mBtnBack.setVisibility(View.VISIBLE);

        courseid = getIntent().getStringExtra("courseid");

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String suggest = mEdtSuggest.getText().toString().trim();
                // Text made only of spaces is empty after trim, so it is rejected before any
                // request is made.
                if ("".equals(suggest)) {
                    Toast.makeText(JuBaoActivity.this, "举报内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    getPresenter().addSuggest(suggest, courseid);
                }
            }
        });
    }


    @Override
    protected AddSuggestPresenter createPresenter() {
        return new AddSuggestPresenter(this, this);
    }

    @Override
    public void success() {
        Toast.makeText(JuBaoActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
        // Only a GONE overlay is made visible, so repeated calls leave an overlay that is already
        // shown untouched.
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
        // The server message is ignored, and every failure shows the same fixed text.
        Toast.makeText(JuBaoActivity.this, "举报失败，请稍候重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(JuBaoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
