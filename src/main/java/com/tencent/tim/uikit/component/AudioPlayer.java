package com.tencent.tim.uikit.component;

import android.media.MediaPlayer;

/**
 * Plays one audio file or url at a time. Starting a new one, or stopping, ends the current one,
 * whose callback then gets false; a playback that runs to its end gets true.
 */
public class AudioPlayer {

    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mCallback;
    /**
     * The last path given to startPlay. It is kept after stopping, so a caller can tell whether a
     * tap was on the item that was playing.
     */
    private String mPath;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void startPlay(String path, Callback callback) {
        stopPlay();
        mPath = path;
        mCallback = callback;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp == mPlayer) {
                        mp.start();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp == mPlayer) {
                        finish(true);
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mPlayer) {
                        finish(false);
                    }
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            finish(false);
        }
    }

    public void stopPlay() {
        finish(false);
    }

    /**
     * True from startPlay until the playback ends or is stopped, including while it is still
     * loading.
     */
    public boolean isPlaying() {
        return mPlayer != null;
    }

    public String getPath() {
        return mPath;
    }

    private void finish(boolean success) {
        MediaPlayer player = mPlayer;
        Callback callback = mCallback;
        mPlayer = null;
        mCallback = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
