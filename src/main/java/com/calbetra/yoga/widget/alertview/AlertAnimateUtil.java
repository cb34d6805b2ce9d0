/*
 * Maps an alert's gravity to its enter or exit animation resource.
 */
package com.calbetra.yoga.widget.alertview;

import android.view.Gravity;

import com.calbetra.yoga.R;

public class AlertAnimateUtil {
    private static final int INVALID = -1;

    static int getAnimationResource(int gravity, boolean isInAnimation) {
        int resId = INVALID;
        // Only an exact CENTER or BOTTOM matches. Any other value returns -1, including combined
        // flags such as CENTER_HORIZONTAL|BOTTOM, so callers must check for it.
        switch (gravity) {
            case Gravity.CENTER:
                resId = isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            case Gravity.BOTTOM:
                resId = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return resId;
    }

}
