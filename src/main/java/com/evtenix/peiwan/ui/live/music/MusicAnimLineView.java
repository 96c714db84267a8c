/*
 * Draws three bars whose heights follow a sine wave driven by a repeating ValueAnimator. startPlay
 * starts the loop, and each frame stores its value in phase and redraws. cancel, or detaching from
 * the window, stops the loop and redraws at phase 0.
 */
package com.evtenix.peiwan.ui.live.music;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three bars that rise and fall while the song of its row plays.
 */
public class MusicAnimLineView extends View {

    private static final int BARS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public MusicAnimLineView(Context context) {
        this(context, null);
    }

    public MusicAnimLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF7A5CFA"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 16dp square; resolveSize lets an exact layout size override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void startPlay() {
        // A running animator is kept, so repeated calls neither stack loops nor restart the wave.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three bars and two gaps share the width equally: a 50 px view gives 10 px bars at x 0,
        // 20 and 40.
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // The bars are a third of a cycle apart. At phase 0 their heights are 35%, 91% and 91%
            // of the view, because the absolute value of the sine is used.
            double wave = Math.sin(2 * Math.PI * (phase + i / (float) BARS));
            float height = getHeight() * (0.35f + 0.65f * (float) Math.abs(wave));
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
        }
    }
}
