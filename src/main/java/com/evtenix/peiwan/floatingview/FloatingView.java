package com.evtenix.peiwan.floatingview;

import android.view.View;
import android.view.ViewGroup;

/**
 * The small floating window of a room the user has left running. Rooms and calls remove it when
 * they open; no screen of the app shows one at present.
 */
public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private View floatView;

    private FloatingView() {
    }

    public static FloatingView get() {
        return INSTANCE;
    }

    /** Takes the floating window off the screen, if one is shown. */
    public void remove() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}
