/*
 * dp to pixel conversion.
 */
package com.calbetra.yoga.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px，四舍五入。Example: 60dp at density 2.0 gives 120.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
