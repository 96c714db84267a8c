// Stand-in (stubs/) for the DKVideoPlayer VideoView: a FrameLayout that takes a URL and walks the play states (preparing, prepared, playing) on the main looper; nothing is fetched or decoded; the controller is any view laid over it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View controller;
    private PlayerFactory playerFactory;
    private String url;
    private boolean looping;
    private int screenScaleType;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stub only stores the flag; the library's VideoView also passes looping on to the player
     * it creates.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The factory and the scale type are only stored and never read here, whereas the library
     * builds its player from the factory and sizes its render view by the scale type.
     */
    public void setPlayerFactory(PlayerFactory factory) {
        this.playerFactory = factory;
    }

    public void setScreenScaleType(int type) {
        this.screenScaleType = type;
    }

    /** Lays the controller view over the video. */
    public void setVideoController(View videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Starts the set URL (error state without one), or resumes when paused. */
    public void start() {
        if (playState == STATE_PAUSED) {
            resume();
            return;
        }
        if (playState == STATE_PREPARING || playState == STATE_PREPARED || playState == STATE_PLAYING) {
            return;
        }
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        handler.post(() -> {
            if (playState == STATE_PREPARING) {
                setPlayState(STATE_PREPARED);
                setPlayState(STATE_PLAYING);
            }
        });
    }

    public void pause() {
        if (playState == STATE_PLAYING || playState == STATE_PREPARING || playState == STATE_PREPARED) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    /**
     * This stub only records the state; the library's VideoView also hands each new state to its
     * controller and to its state-change listeners, so nothing outside hears the change here.
     */
    private void setPlayState(int state) {
        playState = state;
    }
}
