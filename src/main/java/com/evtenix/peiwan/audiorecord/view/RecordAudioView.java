package com.evtenix.peiwan.audiorecord.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Hold to record: pressing asks the listener for a file and records the microphone into it
 * (AAC); letting go stops, sliding up past the view first cancels. A press without the record
 * permission asks for it instead.
 */
public class RecordAudioView extends AppCompatImageView {

    private static final int REQUEST_RECORD_AUDIO = 2001;

    public interface IRecordAudioListener {
        /** @return the file to record into; empty means no recording (the press did something else) */
        String onRecordStart();

        boolean onRecordStop();

        boolean onRecordCancel();

        void onSlideTop();

        void onFingerPress();
    }

    private IRecordAudioListener listener;
    private Activity activity;
    private MediaRecorder recorder;
    private boolean slidTop;

    public RecordAudioView(Context context) {
        this(context, null);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordAudioListener(IRecordAudioListener listener) {
        this.listener = listener;
    }

    /** The activity that asks for the record permission. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (activity != null) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                    }
                    return false;
                }
                slidTop = false;
                listener.onFingerPress();
                startRecord(listener.onRecordStart());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null && !slidTop && event.getY() < 0) {
                    slidTop = true;
                    listener.onSlideTop();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    if (slidTop || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        stopRecord();
                        listener.onRecordCancel();
                    } else {
                        invokeStop();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Ends the recording now (for instance at the time limit) as if the finger were lifted. */
    public void invokeStop() {
        if (recorder != null) {
            stopRecord();
            listener.onRecordStop();
        }
    }

    private void startRecord(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            listener.onRecordCancel();
        }
    }

    private void stopRecord() {
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() throws when nothing was recorded yet; the file is dropped by the listener.
        }
        recorder.release();
        recorder = null;
    }
}
