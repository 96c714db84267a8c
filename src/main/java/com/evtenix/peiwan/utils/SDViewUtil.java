/*
 * Converts dp to whole pixels with the system display density, rounding to nearest.
 */
package com.evtenix.peiwan.utils;

import android.content.res.Resources;

/**
 * Size conversions.
 */
public class SDViewUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
