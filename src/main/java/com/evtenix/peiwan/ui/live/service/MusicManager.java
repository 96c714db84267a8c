package com.evtenix.peiwan.ui.live.service;

import com.evtenix.peiwan.ui.live.music.LiveSongModel;

import java.util.List;

/**
 * Background music of the voice room: plays the songs of a play list one after another through the
 * RTC audio mixing. A song's playing mark is -1 while it does not play.
 */
public class MusicManager {

    private static MusicManager instance;

    private List<LiveSongModel> playList;
    private int position = -1;
    private LiveSongModel playing;
    /**
     * Set while the user switches songs, so the stop of the old song does not move on by itself.
     */
    private boolean isForceChange;

    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    /**
     * Plays the song at position of list; list becomes the play list.
     */
    public void playMusic(List<LiveSongModel> list, int position) {
        if (playing != null) {
            playing.setPlaying(-1);
        }
        playList = list;
        this.position = position;
        playing = list.get(position);
        playing.setPlaying(1);
        RtcManager.playMusic(playing.getMusicPath());
        RtcManager.refreshView();
    }

    /**
     * Plays the song after the current one, from the start again after the last.
     */
    public void next() {
        if (playList == null || playList.isEmpty()) {
            return;
        }
        playMusic(playList, (position + 1) % playList.size());
    }

    /**
     * The current song has stopped: only the playing mark is cleared, the play list stays.
     */
    public void stopMusic() {
        if (playing != null) {
            playing.setPlaying(-1);
            playing = null;
        }
    }

    /**
     * Stops the music and forgets the play list, so nothing follows.
     */
    public void closeMusic() {
        boolean wasPlaying = playing != null;
        stopMusic();
        playList = null;
        position = -1;
        if (wasPlaying) {
            RtcManager.stopAudioMixing();
        }
    }

    public LiveSongModel getPlaying() {
        return playing;
    }

    public boolean isForceChange() {
        return isForceChange;
    }

    public void setIsForceChange(boolean isForceChange) {
        this.isForceChange = isForceChange;
    }
}
