package com.evtenix.peiwan.video.meetvideo.contro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Controller of the short video player: holds the control views of the page that is playing.
 * A private control stays in its own page layout; any other one is laid over the video.
 */
public class TikTokController extends FrameLayout {

    public TikTokController(Context context) {
        super(context);
    }

    public void addControlComponent(View component, boolean isPrivate) {
        if (!isPrivate && component.getParent() != this) {
            if (component.getParent() instanceof ViewGroup) {
                ((ViewGroup) component.getParent()).removeView(component);
            }
            addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
