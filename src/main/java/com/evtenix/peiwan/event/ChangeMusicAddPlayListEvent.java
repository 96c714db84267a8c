/*
 * BaseEvent carrying a list of LiveSongModel entries. The list starts empty and non-null, so
 * readers get null only if a setter passed null.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.ui.live.music.LiveSongModel;

import java.util.ArrayList;
import java.util.List;

public class ChangeMusicAddPlayListEvent extends BaseEvent {

    List<LiveSongModel> songModelLists = new ArrayList<>();

    public List<LiveSongModel> getSongModelLists() {
        return songModelLists;
    }

    /**
     * Stores the given list reference as is, without copying it, so later changes by the caller
     * show through.
     */
    public void setSongModelLists(List<LiveSongModel> songModelLists) {
        this.songModelLists = songModelLists;
    }
}
