/*
 * Builds the end-of-room summary from the extras that start packs. The image and title come from
 * the avatar and title, followed by a text with the label, how long the room was open, and a note
 * when a recording was saved. Saving means appending a LiveRecordAudioModel to the list held by
 * LiveSettingData and persisting it with refreshUserConfig, which is the list
 * MyAudioPlayListActivity later reads.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.modle.LiveSettingModel;
import com.evtenix.peiwan.ui.common.DetailActivity;
import com.evtenix.peiwan.ui.live.music.LiveRecordAudioModel;
import com.evtenix.peiwan.utils.TimeUtils;

import java.io.File;

/**
 * Shown to the host when the voice room is closed: the room, how long it was open, and the
 * recording of it, which is kept in the user's recordings when there is one.
 */
public class LiveRoomEndActivity extends DetailActivity {

    private static final String EXTRA_AVATAR = "avatar";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_LABEL = "label";
    private static final String EXTRA_ADD_TIME = "addTime";
    private static final String EXTRA_RECORD_PATH = "recordPath";

    /**
     * addTime is when the room was joined (milliseconds), recordPath its recording ("" or null for
     * none).
     */
    public static void start(Context context, String avatar, String title, String label, long addTime, String recordPath) {
        Intent intent = new Intent(context, LiveRoomEndActivity.class);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_ADD_TIME, addTime);
        intent.putExtra(EXTRA_RECORD_PATH, recordPath);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "直播结束";
    }

    @Override
    protected void showContent() {
        Intent intent = getIntent();
        String avatar = intent.getStringExtra(EXTRA_AVATAR);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String label = intent.getStringExtra(EXTRA_LABEL);
        long addTime = intent.getLongExtra(EXTRA_ADD_TIME, 0);
        String recordPath = intent.getStringExtra(EXTRA_RECORD_PATH);
        setImage(avatar);
        setTitleText(title);
        StringBuilder text = new StringBuilder();
        // The label gets its own line only when present, so an empty label leaves no blank first
        // line.
        if (!TextUtils.isEmpty(label)) {
            text.append(label).append('\n');
        }
        // A zero or absent addTime skips the duration. Otherwise the elapsed milliseconds are
        // divided down to seconds, so a room joined 90,000 ms ago passes 90 to
        // TimeUtils.formatDateTime.
        if (addTime > 0) {
            text.append("直播时长 ").append(TimeUtils.formatDateTime((System.currentTimeMillis() - addTime) / 1000));
        }
        // The recording is kept only if the path names a file that exists, so an absent or deleted
        // file adds no entry and no note.
        if (!TextUtils.isEmpty(recordPath) && new File(recordPath).exists()) {
            LiveRecordAudioModel record = new LiveRecordAudioModel();
            record.setImg(avatar);
            record.setTitle(title);
            record.setLabel(label);
            // The stored add time is in seconds, unlike the millisecond extra.
            record.setAddtime(addTime / 1000);
            record.setUrl(recordPath);
            LiveSettingModel settings = LiveSettingData.getInstance().getLiveSettingData();
            settings.getRecordAudioModelList().add(record);
            LiveSettingData.refreshUserConfig(settings);
            text.append("\n本场录音已保存到我的录音");
        }
        setText(text);
        setAction("返回", v -> finish());
    }
}
