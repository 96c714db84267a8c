/*
 * Base click listener that passes a click on to onNoDoubleClick only if more than 2000 ms have
 * passed since the last click it passed on.
 */
package com.evtenix.peiwan.inter;

import android.view.View;

import java.util.Calendar;

/**
 * 类描述：有些短时间内不能连续点击的控件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 2000;//默认不可在2s内连续点击
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks do not update lastClickTime, so clicks at 10000, 11500 and 12100 ms run
        // the handler at 10000 and 12100 only.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
