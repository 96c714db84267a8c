package com.evtenix.peiwan.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every time milliseconds until stopped.
 */
public class BGTimedTaskManage {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time = 1000;
    private BGTimeTaskRunnable timeTaskRunnable;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (timeTaskRunnable != null) {
                timeTaskRunnable.onRunTask();
            }
            handler.postDelayed(this, time);
        }
    };

    /**
     * @param time period in milliseconds
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeTaskRunnable(BGTimeTaskRunnable timeTaskRunnable) {
        this.timeTaskRunnable = timeTaskRunnable;
    }

    public void startRunnable(BGTimeTaskRunnable timeTaskRunnable, boolean runNow) {
        setTimeTaskRunnable(timeTaskRunnable);
        startRunnable(runNow);
    }

    /**
     * (Re)starts the task.
     *
     * @param runNow true runs it at once, false first after one period
     */
    public void startRunnable(boolean runNow) {
        handler.removeCallbacks(task);
        if (runNow) {
            handler.post(task);
        } else {
            handler.postDelayed(task, time);
        }
    }

    public void stopRunnable() {
        handler.removeCallbacks(task);
    }

    public interface BGTimeTaskRunnable {
        void onRunTask();
    }
}
