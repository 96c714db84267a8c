/*
 * Draws three filled circles centred in the view whose radius grows from zero to half the shorter
 * side over a repeating 1500 ms cycle, while their alpha falls from 120 to 0. Each drawn frame
 * asks for the next one, so the rings keep moving while the view is visible.
 */
package com.evtenix.peiwan.widget.water;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evtenix.peiwan.R;

/**
 * Rings that spread out from the centre and fade while the view is shown (during recording).
 */
public class WaterRippleView extends View {

    private static final long PERIOD = 1500;
    private static final int RINGS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.w_accent));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning before postInvalidateOnAnimation stops the per-frame redraw loop.
        if (getVisibility() != VISIBLE) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        for (int i = 0; i < RINGS; i++) {
            // Rings are spaced a third of the cycle apart, so at now % 1500 = 200 the phases are
            // 200/1500≈0.13, 700/1500≈0.47 and 1200/1500=0.8, and the last is drawn at alpha 24.
            float phase = ((now + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (120 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
        postInvalidateOnAnimation();
    }
}
