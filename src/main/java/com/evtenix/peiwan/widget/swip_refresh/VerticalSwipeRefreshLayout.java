package com.evtenix.peiwan.widget.swip_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh that leaves sideways drags to its content (such as a pager).
 */
public class VerticalSwipeRefreshLayout extends SwipeRefresh {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontal = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
