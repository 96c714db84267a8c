package com.evtenix.peiwan.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One shared worker thread for jobs that must leave the main thread.
 */
public class SDHandlerManager {

    private static Handler backgroundHandler;

    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("SDHandlerManager-background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }
}
