package com.tencent.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /**
     * Uses the system display metrics, so it works before any context is known.
     */
    public static int getPxByDp(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
