package com.evtenix.peiwan.ui.live.music;

import android.media.MediaScannerConnection;
import android.os.Environment;

import com.evtenix.peiwan.CuckooApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder of the songs the music page downloads (and of the room recordings, in a sub folder).
 */
public class LiveSongDownloadManagerNew {

    private static LiveSongDownloadManagerNew instance;

    public static LiveSongDownloadManagerNew getInstance() {
        if (instance == null) {
            instance = new LiveSongDownloadManagerNew();
        }
        return instance;
    }

    /**
     * The download folder, or its sub folder dir ("" for the folder itself); made when missing.
     */
    public File getDownloadDir(String dir) {
        CuckooApplication app = CuckooApplication.getInstances();
        File root = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (root == null) {
            root = new File(app.getFilesDir(), Environment.DIRECTORY_MUSIC);
        }
        File folder = dir == null || dir.isEmpty() ? root : new File(root, dir);
        folder.mkdirs();
        return folder;
    }

    /**
     * Has the media store scan the downloaded songs, so the local song lists show them.
     */
    public void refreshSong() {
        File[] files = getDownloadDir("").listFiles();
        if (files == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getPath());
            }
        }
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(CuckooApplication.getInstances(), paths.toArray(new String[0]), null, null);
        }
    }
}
