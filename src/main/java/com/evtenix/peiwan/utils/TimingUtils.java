package com.evtenix.peiwan.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Call timer: counts seconds from 0 and reports the elapsed time once a second, as "mm:ss" or
 * "HH:mm:ss" from the first hour on.
 */
public class TimingUtils {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeCallBack timeCallBack;
    private long seconds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (timeCallBack != null) {
                timeCallBack.onTimeCallBack(format(seconds));
            }
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Starts counting, or, when already counting, only sends the time to the new callback from now
     * on.
     */
    public void start(TimeCallBack callBack) {
        this.timeCallBack = callBack;
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    /**
     * Stops counting and drops the callback; the elapsed time is kept.
     */
    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
        timeCallBack = null;
    }

    private static String format(long seconds) {
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface TimeCallBack {
        void onTimeCallBack(String time);
    }
}
