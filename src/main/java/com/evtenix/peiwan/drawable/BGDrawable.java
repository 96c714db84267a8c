package com.evtenix.peiwan.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * Background drawable built by chained calls: a fill colour and corners.
 */
public class BGDrawable extends GradientDrawable {

    public BGDrawable color(int color) {
        setColor(color);
        return this;
    }

    /**
     * The same radius on all four corners.
     */
    public BGDrawable cornerAll(float radius) {
        setCornerRadius(radius);
        return this;
    }
}
