/*
 * Shows a course-detail screen that closes on any touch; jumpTo starts it from any Context, and
 * onCreate inflates the layout before binding its view.
 */
package com.calbetra.yoga.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;

public class CourseDetailRightActivity extends Activity {

    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CourseDetailRightActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_right);
        // Must follow setContentView, since binding looks up mTvCollect in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for touches no child view consumed, including the first press, so a single tap
        // closes the screen; returning true marks the event handled.
        finish();
        return true;
    }
}
