/*
 * Screen where the user edits a proportion value and hands it back to the activity that started
 * it. The text field is focused with the cursor at the end, a watcher re-sets the text when it is
 * a number below 100, and the save button hides the keyboard and returns the trimmed text as a
 * result. There is no presenter.
 */
package com.calbetra.yoga.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.presenter.Presenter;

public class ProportionSettingActivity extends PresenterActivity {

    @BindView(R.id.edt_proportion)
    EditText mEdtProportion;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Set only while afterTextChanged rewrites the field, so the change that rewrite causes is
     * ignored instead of recursing.
     */
    private boolean isChanged = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proportion_setting);
        ButterKnife.bind(this);
        mTvTitle.setText("分成设置");
        mBtnSave.setText("完成");
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        mEdtProportion.requestFocus();
        // Puts the cursor after any text already in the field.
        mEdtProportion.setSelection(mEdtProportion.getText().length());
        mEdtProportion.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (isChanged)
                    return;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isChanged guards against re-entering from our own setText call
                if (isChanged || "".equals(s.toString()))
                    return;
                // Example: typing "45" gives 45 < 100, so the field is set to "45" again with the
                // flag raised, and the nested callback returns at once. Input of 100 or more is
                // left as typed.
                if (Integer.valueOf(s.toString()) < 100) {
                    isChanged = true;
                    mEdtProportion.setText(s.toString());
                    // setText moves the cursor to the start, so it is put back at the end.
                    mEdtProportion.setSelection(mEdtProportion.getText().length());
                    isChanged = false;
                }
            }
        });
        // The result goes on the same intent that launched this screen, under the key
        // "proportion", with RESULT_OK. The caller then reads it in its activity-result callback.
        mBtnSave.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String proportion = mEdtProportion.getText().toString().trim();
            Intent intent = getIntent();
            intent.putExtra("proportion", proportion);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is created.
        return null;
    }

}
