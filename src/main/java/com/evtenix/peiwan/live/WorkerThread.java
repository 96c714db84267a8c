package com.evtenix.peiwan.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Background thread with its own message loop for RTC work, so engine calls do not block the UI
 * thread. waitForReady blocks until the loop runs.
 */
public class WorkerThread extends Thread {

    private final Context context;
    private Handler handler;
    private boolean ready;

    public WorkerThread(Context context) {
        super("WorkerThread");
        this.context = context;
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (this) {
            handler = new Handler();
            ready = true;
            notifyAll();
        }
        Looper.loop();
    }

    /**
     * Waits until run has set up the message loop.
     */
    public synchronized void waitForReady() {
        while (!ready) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
