/*
 * Registers a ContentProvider under MediaStore's authority that answers every query with one song,
 * so the room's music picker has a local song to list. The test enters a room as the host, opens
 * the music dialog, picks the song, and plays it. It checks that RtcManager's audio mixing
 * position has moved after a second of main looper time. It then deletes the song in the sort
 * screen and checks that the list is empty and nothing is playing. Songs.path is a static field
 * that the test sets before the provider is registered, and query reads it.
 */
package com.evtenix.peiwan.ui.live;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.live.music.MusicSelectActivity;
import com.evtenix.peiwan.ui.live.music.MusicSortActivity;
import com.evtenix.peiwan.ui.live.service.MusicManager;
import com.evtenix.peiwan.ui.live.service.RtcManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room's music: local songs into the play list, played through the RTC stand-in's audio mixing, sorted. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest {

    /** The device's media store, holding one song. */
    public static class Songs extends ContentProvider {
        /**
         * Set by the test to a temp file that exists on disk.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns are whatever the caller projects, so the projection must not be null. A
            // projected column gets the song's value under that name, or null for any other
            // column.
            MatrixCursor cursor = new MatrixCursor(projection);
            Map<String, Object> song = new HashMap<>();
            song.put(MediaStore.Audio.Media.TITLE, "夜曲");
            song.put(MediaStore.Audio.Media.ARTIST, "阿杰");
            song.put(MediaStore.Audio.Media.DATA, path);
            // 185000 ms is 3 minutes 5 seconds.
            song.put(MediaStore.Audio.Media.DURATION, 185000L);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = song.get(projection[i]);
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void hostAddsPlaysAndSortsSongs() throws Exception {
        // Both storage permissions are granted, so the picker can read the media store without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // createTempFile makes an empty file on disk that the song row points to.
        Songs.path = File.createTempFile("song", ".mp3").getPath();
        // Queries to MediaStore's authority now reach Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);

        LiveRoomActivity room = StandIn.enterRoom("13800000002", VoiceRoomTest.ROOM);
        StandIn.tap(room.getWindow().getDecorView(), "音乐");
        // With no songs yet, the dialog shows its empty text, and tapping that text opens the
        // picker.
        StandIn.tap(StandIn.dialog(), room.getString(R.string.w_music_empty));
        MusicSelectActivity select = StandIn.next(MusicSelectActivity.class);
        // The picker labels a song as artist-title.
        assertTrue(StandIn.texts(select).contains("阿杰-夜曲"));
        // The first check box found belongs to the only row.
        select.findViewById(R.id.item_iv_check).performClick();
        select.findViewById(R.id.ok).performClick();
        StandIn.waitFor("added", () -> StandIn.texts(StandIn.dialog()).contains("阿杰-夜曲"));

        StandIn.tap(StandIn.dialog(), "阿杰-夜曲");
        // Runs the main looper for one second so that playback can move forward.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(StandIn.texts(StandIn.dialog()).contains(room.getString(R.string.s_music_pause)));
        assertTrue(RtcManager.getAudioMixingCurrentPosition() > 0);

        StandIn.tap(StandIn.dialog(), room.getString(R.string.s_music_sort));
        MusicSortActivity sort = StandIn.next(MusicSortActivity.class);
        // Deletes the only song.
        StandIn.tap(sort.getWindow().getDecorView(), "删除");
        // Going back returns to the music dialog, which then shows its empty text again.
        sort.onBackPressed();
        StandIn.waitFor("list emptied", () -> StandIn.texts(StandIn.dialog()).contains(room.getString(R.string.w_music_empty)));
        assertNull(MusicManager.getInstance().getPlaying());
    }
}
