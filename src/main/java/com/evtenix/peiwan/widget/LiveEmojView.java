/*
 * An image view that plays an emoji GIF when an EventBus event carries the id it was bound to,
 * then fades out after three seconds. It registers itself on the default bus at construction. It
 * registers again on attach if a detach had unregistered it, and unregisters on detach. Events
 * arrive on the main thread.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.evtenix.peiwan.ui.live.LiveRoomCenterView;
import com.evtenix.peiwan.utils.BGViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveEmojView extends AppCompatImageView {
    String id;

    public LiveEmojView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveEmojView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void bind(String id) {
        this.id = id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onM(LiveRoomCenterView.EMOJ emoj) {
        // Events for other ids are dropped, so each view reacts only to the id given to bind.
        if (!emoj.getId().equals(id)) return;
        // Cancels the pending fade-out, so a second emoji that arrives within three seconds stays
        // visible for a full 3000 ms from its own arrival.
        if (runnable != null)
            removeCallbacks(runnable);
        BGViewUtil.alpha(this, true);
        Glide.with(this).asGif()
                .load(emoj.getUrl()).into(this);
        postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                BGViewUtil.alpha(LiveEmojView.this, false);
            }
        }, 3000);
    }

    /**
     * Holds the last scheduled fade-out so the next event can cancel it.
     */
    Runnable runnable;
}
