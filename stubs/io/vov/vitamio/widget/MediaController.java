/*
 * Stand-in for Vitamio's MediaController (library not served): a FrameLayout that, once attached,
 * builds its controls with makeControllerView and then lets initOtherView reach them.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    private View mRoot;

    public MediaController(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 子类构造完成后再建控制栏
        if (mRoot == null) {
            mRoot = makeControllerView();
            if (mRoot != this && mRoot.getParent() == null) {
                addView(mRoot);
            }
            initOtherView();
        }
    }

    protected View makeControllerView() {
        return this;
    }

    protected void initOtherView() {
    }
}
