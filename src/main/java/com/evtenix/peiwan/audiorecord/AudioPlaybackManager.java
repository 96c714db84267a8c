/*
 * Plays one voice clip at a time through a single shared MediaPlayer and reports to the listener
 * of the clip that is playing. playAudio first stops the current clip, then prepares the new one
 * asynchronously and starts it once it is ready. Each player callback checks that its player is
 * still the current one, so events from a player that has been replaced are ignored. Stopping,
 * completion and errors all end in release, which frees the player and clears the listener.
 * getDuration is a static helper that reads a clip's length from its metadata and never touches
 * the player.
 */
package com.evtenix.peiwan.audiorecord;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

/**
 * The app's one voice-clip player, so only one clip plays at a time: playing a clip stops the one
 * before it.
 */
public class AudioPlaybackManager {

    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static AudioPlaybackManager instance;

    /**
     * Non-null only from playAudio until the clip stops, completes or fails; release then sets it
     * back to null.
     */
    private MediaPlayer mediaPlayer;
    private OnPlayingListener listener;

    public static AudioPlaybackManager getInstance() {
        if (instance == null) {
            instance = new AudioPlaybackManager();
        }
        return instance;
    }

    /**
     * Length of the clip at path in milliseconds; 0 when it can't be read.
     */
    public static int getDuration(String path) {
        // A null or empty path returns 0 without creating a retriever.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is in milliseconds, so "5230" gives 5230; a missing key gives 0,
            // and a non-numeric value throws and is caught below, which also gives 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            LogUtils.e("getDuration " + path + ": " + e);
            return 0;
        } finally {
            // Runs on both the success path and the failure path; errors from release itself are
            // swallowed so that they cannot replace the value already returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Plays path (a file or a URL); the listener hears the start, a stop and the end.
     */
    public void playAudio(String path, OnPlayingListener playingListener) {
        // Stopping here sends onStop to the previous clip's listener before the new listener
        // replaces it, so a view showing that clip resets its mark.
        stopAudio();
        listener = playingListener;
        final MediaPlayer player = new MediaPlayer();
        // Set before setDataSource so that if setDataSource throws, the stopAudio call in the
        // catch block finds this player and releases it.
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A player replaced by a later playAudio call has already been released, and
                    // its late callbacks are dropped here.
                    if (mediaPlayer != mp) {
                        return;
                    }
                    mp.start();
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != mp) {
                        return;
                    }
                    // Copied because release clears the field; release runs first, so isPlaying is
                    // already false when onComplete is called.
                    OnPlayingListener l = listener;
                    release();
                    if (l != null) {
                        l.onComplete();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener; the listener hears onStop.
                    if (mediaPlayer == mp) {
                        stopAudio();
                    }
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // The new listener hears onStop even though onStart never came.
            LogUtils.e("playAudio " + path + ": " + e);
            stopAudio();
        }
    }

    /**
     * Stops the clip playing, if any; its listener hears onStop.
     */
    public void stopAudio() {
        if (mediaPlayer == null) {
            return;
        }
        // Copied before release clears the field.
        OnPlayingListener l = listener;
        try {
            // Only a clip that is playing is stopped; a player that is still preparing is released
            // directly, and an IllegalStateException is ignored so that release still runs.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        release();
        if (l != null) {
            l.onStop();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }

    /**
     * Each clip ends with at most one onStop or onComplete, because both are sent after release
     * has already cleared the listener.
     */
    public interface OnPlayingListener {
        void onStart();

        void onStop();

        void onComplete();
    }
}
