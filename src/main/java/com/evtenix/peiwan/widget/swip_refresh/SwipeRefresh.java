package com.evtenix.peiwan.widget.swip_refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout; its listener is the androidx one.
 */
public class SwipeRefresh extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public SwipeRefresh(Context context) {
        super(context);
    }

    public SwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
