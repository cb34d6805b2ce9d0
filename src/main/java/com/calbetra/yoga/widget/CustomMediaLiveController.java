/*
 * Swaps the Vitamio controller's view for the app's own layout with a title and back button:
 * makeControllerView inflates the layout into this controller, then initOtherView fills in the
 * title passed to the constructor.
 */
package com.calbetra.yoga.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetra.yoga.R;

import io.vov.vitamio.widget.MediaController;

public class CustomMediaLiveController extends MediaController {
    private Context mContext;
    private String titleStr;

    public CustomMediaLiveController(Context context, String title) {
        super(context);
        mContext = context;
        titleStr = title;
    }

    @Override
    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is looked up by name at runtime; getIdentifier returns 0 when no
        // "mediacontroller" layout exists, and inflating 0 throws.
        return inflater.inflate(
                getResources().getIdentifier("mediacontroller",
                        "layout", mContext.getPackageName()),
                this);
    }

    @Override
    protected void initOtherView() {
        super.initOtherView();
        ImageView mBtnBack = (ImageView) findViewById(R.id.btn_back);
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText(titleStr);
        // The context is cast to Activity, so the controller must be built with an Activity
        // context or this click throws.
        mBtnBack.setOnClickListener(view -> ((Activity) mContext).finish());
    }
}
