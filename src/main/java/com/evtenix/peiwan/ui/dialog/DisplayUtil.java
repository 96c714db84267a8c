package com.evtenix.peiwan.ui.dialog;

import android.content.Context;

/**
 * Density conversion for views sized in code.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
