/*
 * Wraps the music control layout and drives room music through MusicManager, which picks the song,
 * and RtcManager, which pauses, resumes and sets the mixing volume. The volume and paused state
 * live in static fields, so every instance starts from the last values rather than from the
 * layout. A click on the play button starts the first song of MusicPlayListDialog.musicPlayList,
 * resumes, or pauses, and RtcManager is then asked to refresh.
 */
package com.evtenix.peiwan.ui.live.music;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.dialog.MusicPlayListDialog;
import com.evtenix.peiwan.ui.live.service.MusicManager;
import com.evtenix.peiwan.ui.live.service.RtcManager;

/**
 * Controls of the room music above the play list: the song playing, play/pause, next, the music
 * volume (0-100, also set by the volume keys), adding local songs and sorting the list.
 */
public class MusicControlViewNew extends FrameLayout implements View.OnClickListener {

    private static final int VOLUME_STEP = 10;

    /**
     * Shared by all instances; starts at 50 and is kept within 0 to 100 by setVolume.
     */
    private static int volume = 50;
    /**
     * Set true only by a pause click here. A resume click, the next button, or refresh finding no
     * song resets it.
     */
    private static boolean paused;

    private final TextView titleTv;
    private final TextView playTv;
    private final SeekBar volumeSb;

    public MusicControlViewNew(Context context) {
        this(context, null);
    }

    public MusicControlViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.s_view_music_control, this, true);
        titleTv = findViewById(R.id.music_title);
        playTv = findViewById(R.id.music_play);
        volumeSb = findViewById(R.id.music_volume);
        playTv.setOnClickListener(this);
        findViewById(R.id.music_next).setOnClickListener(this);
        findViewById(R.id.music_add_local).setOnClickListener(this);
        findViewById(R.id.music_sort).setOnClickListener(this);
        volumeSb.setProgress(volume);
        volumeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setVolume also calls setProgress, which reports fromUser as false, so this check
                // keeps it from looping back.
                if (fromUser) {
                    setVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        refresh();
    }

    /**
     * One step louder (true) or softer (false).
     */
    public void changeVolume(boolean up) {
        // From 95, a step up gives 105, which setVolume clamps to 100.
        setVolume(volume + (up ? VOLUME_STEP : -VOLUME_STEP));
    }

    /**
     * Shows the song playing and whether it is paused.
     */
    public void refresh() {
        LiveSongModel playing = MusicManager.getInstance().getPlaying();
        if (playing == null) {
            // With no song playing, the pause state is dropped, so the button shows play.
            paused = false;
            titleTv.setText("");
        } else {
            titleTv.setText(playing.getUser_name() + "-" + playing.getTitle());
        }
        playTv.setText(playing == null || paused ? R.string.s_music_play : R.string.s_music_pause);
    }

    @Override
    public void onClick(View v) {
        // Sort opens MusicSortActivity and add-local opens MusicSelectActivity; neither branch
        // touches playback.
        if (v.getId() == R.id.music_add_local || v.getId() == R.id.music_sort) {
            getContext().startActivity(new Intent(getContext(),
                    v.getId() == R.id.music_sort ? MusicSortActivity.class : MusicSelectActivity.class));
            return;
        }
        if (v.getId() == R.id.music_next) {
            paused = false;
            MusicManager.getInstance().next();
        } else if (MusicManager.getInstance().getPlaying() == null) {
            if (!MusicPlayListDialog.musicPlayList.isEmpty()) {
                paused = false;
                MusicManager.getInstance().playMusic(MusicPlayListDialog.musicPlayList, 0);
            }
        } else if (paused) {
            paused = false;
            RtcManager.resumeAudioMixing();
        } else {
            paused = true;
            RtcManager.pauseAudioMixing();
        }
        RtcManager.refreshView();
    }

    private void setVolume(int value) {
        // Clamped to 0..100 before it reaches the seek bar and the mixer; for example, -5 becomes
        // 0.
        volume = Math.max(0, Math.min(100, value));
        volumeSb.setProgress(volume);
        RtcManager.adjustAudioMixingVolume(volume);
    }
}
