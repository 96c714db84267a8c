package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.evtenix.peiwan.event.CuckooLiveRoomChangeVoiceStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rings that spread around a mic seat while its user speaks with the mic open: while volume
 * reports for the bound user keep coming, a new ring starts every speed ms, each growing from
 * the initial to the maximum radius over duration ms while it fades.
 */
public class VolumeWaveView extends View {

    /** Views on screen, which the volume reports of the RTC engine reach. */
    private static final List<VolumeWaveView> ATTACHED = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> rings = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();
    private long duration = 2000;
    private int speed = 500;
    private float initialRadius;
    private float maxRadius;
    private long lastRing;
    private long speakingUntil;
    private boolean micOpen;
    private int uid;

    public VolumeWaveView(Context context) {
        this(context, null);
    }

    public VolumeWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the room that a user's mic was closed (1) or opened (0). */
    public static void sendChangeVoiceStatus(int uid, int status) {
        CuckooLiveRoomChangeVoiceStatusEvent event = new CuckooLiveRoomChangeVoiceStatusEvent();
        event.setUid(uid);
        event.setStatus(status);
        EventBus.getDefault().post(event);
    }

    /** A user is heard (volume 0 to about 1); the seats bound to that user show rings. */
    public static void sendVolumeChange(final int uid, final float volume) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (VolumeWaveView view : ATTACHED) {
                    if (view.uid == uid && volume > 0) {
                        view.speakingUntil = System.currentTimeMillis() + view.speed;
                        view.invalidate();
                    }
                }
            }
        });
    }

    /** The user whose voice this seat shows. */
    public void bind(int uid) {
        this.uid = uid;
    }

    /** The kind of an empty seat; an empty seat shows no rings. */
    public void setType(String type) {
        uid = 0;
        setCloseMic();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOpenMic() {
        micOpen = true;
    }

    public void setCloseMic() {
        micOpen = false;
        rings.clear();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ATTACHED.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ATTACHED.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        boolean speaking = micOpen && now < speakingUntil;
        if (speaking && now - lastRing >= speed) {
            rings.add(now);
            lastRing = now;
        }
        int alpha = paint.getAlpha();
        Iterator<Long> iterator = rings.iterator();
        while (iterator.hasNext()) {
            float progress = (now - iterator.next()) / (float) duration;
            if (progress >= 1f) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(progress);
            paint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * value, paint);
        }
        paint.setAlpha(alpha);
        if (speaking || !rings.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
