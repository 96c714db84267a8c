/*
 * An item touch listener passes every touch to a GestureDetector but never intercepts, so
 * scrolling and clicks go on as normal. Flings are classified by their larger axis and reported to
 * the listener. The listener field is read on each fling, so it may be set or replaced after
 * construction.
 */
package com.evtenix.peiwan.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports swipes on a RecyclerView (left, up or down) without taking the touches from it.
 */
public class RecyclerViewUtil {

    private OnLeftTouchClickListener listener;

    public RecyclerViewUtil(Context context, RecyclerView recyclerView) {
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null when the detector did not see the down, so there is
                // nothing to measure.
                if (listener == null || e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // With dx -120 and dy 40 the horizontal axis wins and a left swipe is reported.
                // Right swipes report nothing.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        listener.onLeftTouchClick();
                    }
                } else if (dy < 0) {
                    listener.onTopTouchClick();
                } else if (dy > 0) {
                    listener.onBottomTouchClick();
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false leaves every event, flings included, to the RecyclerView.
                return false;
            }
        });
    }

    public void setOnLeftTouchClickListener(OnLeftTouchClickListener listener) {
        this.listener = listener;
    }

    public interface OnLeftTouchClickListener {
        /** Swiped to the left. */
        void onLeftTouchClick();

        /** Swiped up. */
        void onTopTouchClick();

        /** Swiped down. */
        void onBottomTouchClick();
    }
}
