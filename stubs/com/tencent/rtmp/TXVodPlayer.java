// Stand-in (stubs/) for the Tencent LiteAV VOD player: takes a URL and reports prepared/begin on the main looper; nothing is fetched or decoded, so no end event follows.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private boolean autoPlay = true;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** 0 when the URL is taken, -1 for an empty one. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        handler.removeCallbacksAndMessages(null);
        url = playUrl;
        playing = autoPlay;
        report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "prepared");
        if (autoPlay) {
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        }
        return 0;
    }

    public void pause() {
        playing = false;
    }

    /** Resumes a paused (or not auto-played) URL and reports play begin again. */
    public void resume() {
        if (url != null && !playing) {
            playing = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        playing = false;
        return 0;
    }

    private void report(final int event, final String description) {
        handler.post(() -> {
            ITXLivePlayListener l = listener;
            if (l != null && url != null) {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
                l.onPlayEvent(event, param);
            }
        });
    }
}
