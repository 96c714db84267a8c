/*
 * Frame animation that calls its listener's onStart on every start. When it plays once, it also
 * posts onEnd to the main thread after the sum of all frame durations. A restart or stop cancels
 * the pending onEnd, and a looping animation never gets one.
 */
package com.tencent.tim.uikit.modules.chat.layout.message;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * A frame animation that tells its listener when it starts and, when it plays once, when its last
 * frame has been shown for its full time.
 */
public class GameFrameAnimation extends AnimationDrawable {

    /**
     * Bound to the main looper, so onEnd runs on the UI thread from whichever thread start was
     * called on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnFrameAnimationListener mListener;
    private final Runnable mEndRunnable = new Runnable() {
        @Override
        public void run() {
            // The listener is read when the end comes, so one set after start still receives
            // onEnd.
            if (mListener != null) {
                mListener.onEnd();
            }
        }
    };

    public void setOnFrameAnimationListener(OnFrameAnimationListener listener) {
        mListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (mListener != null) {
            mListener.onStart();
        }
        // Cancels an end still pending from an earlier start, so only the latest start leads to
        // one onEnd.
        mHandler.removeCallbacks(mEndRunnable);
        if (isOneShot()) {
            // Three frames of 100 ms each post onEnd 300 ms after start.
            long total = 0;
            for (int i = 0; i < getNumberOfFrames(); i++) {
                total += getDuration(i);
            }
            mHandler.postDelayed(mEndRunnable, total);
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Once stopped, onEnd is not called for that run.
        mHandler.removeCallbacks(mEndRunnable);
    }

    public interface OnFrameAnimationListener {
        void onStart();

        void onEnd();
    }
}
