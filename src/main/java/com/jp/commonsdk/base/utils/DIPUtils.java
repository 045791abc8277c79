/*
 * Converts dp to pixels by screen density, rounding to the nearest: 10 dp at density 2.75 gives
 * 27.5 + 0.5, so 28 px.
 */
package com.jp.commonsdk.base.utils;

import android.content.Context;

public class DIPUtils {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
