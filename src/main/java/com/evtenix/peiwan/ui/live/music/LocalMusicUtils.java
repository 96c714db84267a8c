/*
 * Builds LiveSongModel lists in two ways. getMusicList and searchMusicList query the media store's
 * external audio table through one shared query helper. getDirMusicList reads the download folder
 * from LiveSongDownloadManagerNew directly, without the media store. Every method returns a list,
 * empty rather than null when nothing is found.
 */
package com.evtenix.peiwan.ui.live.music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The songs on the device, read from the media store, and the files of the download folder.
 */
public class LocalMusicUtils {

    /**
     * The column order fixes the cursor indexes in query: 0 title, 1 artist, 2 file path, 3
     * duration in milliseconds.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
    };

    public static List<LiveSongModel> getMusicList(Context context) {
        return query(context, MediaStore.Audio.Media.IS_MUSIC + " != 0", null);
    }

    /**
     * The songs whose title or singer holds key.
     */
    public static List<LiveSongModel> searchMusicList(Context context, String key) {
        // key is passed as a bound argument, so quotes in it are matched as text, but % and _ in
        // it still act as LIKE wildcards. The same pattern fills both placeholders.
        String like = "%" + key + "%";
        return query(context, MediaStore.Audio.Media.IS_MUSIC + " != 0 AND (" + MediaStore.Audio.Media.TITLE
                + " LIKE ? OR " + MediaStore.Audio.Media.ARTIST + " LIKE ?)", new String[]{like, like});
    }

    /**
     * The files of the download folder's sub folder dir ("" for the folder itself), each with its
     * md5.
     */
    public static List<LiveSongModel> getDirMusicList(String dir) {
        List<LiveSongModel> list = new ArrayList<>();
        File[] files = LiveSongDownloadManagerNew.getInstance().getDownloadDir(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            LiveSongModel song = new LiveSongModel();
            song.setTitle(file.getName());
            song.setUrl(file.getPath());
            song.setMusicPath(file.getPath());
            // Each file is read in full for its hash, so the cost grows with the folder's total
            // size.
            song.setFileMd5(FileUtils.getFileMD5ToString(file).toLowerCase(Locale.US));
            list.add(song);
        }
        return list;
    }

    private static List<LiveSongModel> query(Context context, String selection, String[] args) {
        List<LiveSongModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    selection, args, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
            while (cursor != null && cursor.moveToNext()) {
                LiveSongModel song = new LiveSongModel();
                song.setTitle(cursor.getString(0));
                song.setUser_name(cursor.getString(1));
                song.setUrl(cursor.getString(2));
                // The file path fills both url and musicPath.
                song.setMusicPath(cursor.getString(2));
                song.setMusicDuration(formatDuration(cursor.getLong(3)));
                list.add(song);
            }
        } catch (Exception e) {
            LogUtils.e("本地音乐读取失败 " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Milliseconds as mm:ss, e.g. 185000 gives "03:05".
     */
    private static String formatDuration(long millis) {
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s and gives "62:05". A partial
        // second is dropped.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
