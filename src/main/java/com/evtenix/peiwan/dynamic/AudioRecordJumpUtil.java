/*
 * Starts AudioRecordActivity with an EnterRecordAudioEntity whose source type is AUDIO_FEED,
 * packed into a Bundle that rides in the intent.
 */
package com.evtenix.peiwan.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtenix.peiwan.audiorecord.entity.EnterRecordAudioEntity;
import com.evtenix.peiwan.ui.AudioRecordActivity;

/**
 * Opens the voice recording page; the recorded clip comes back as a VoiceRecordEvent.
 */
public class AudioRecordJumpUtil {

    public static void startRecordAudio(Activity activity) {
        EnterRecordAudioEntity entity = new EnterRecordAudioEntity();
        entity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
        Bundle bundle = new Bundle();
        // The entity goes into a Bundle under one key, and that Bundle goes into the intent under
        // another, so both keys are needed to read it back.
        bundle.putSerializable(AudioRecordActivity.KEY_ENTER_RECORD_AUDIO_ENTITY, entity);
        Intent intent = new Intent(activity, AudioRecordActivity.class);
        intent.putExtra(AudioRecordActivity.KEY_AUDIO_BUNDLE, bundle);
        activity.startActivity(intent);
    }
}
