package com.evtenix.peiwan.video.meetvideo.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the short video pages.
 */
public class Utils {

    /**
     * Detaches the view from its parent, so it can be added to another one.
     */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
