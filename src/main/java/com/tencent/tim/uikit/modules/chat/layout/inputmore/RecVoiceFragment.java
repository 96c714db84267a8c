/*
 * Runs a hold-to-record voice panel in which a RecordAudioView reports finger press, slide-up,
 * start, stop and cancel, and the fragment reacts to each. onRecordStart stops playback, resets
 * the elapsed time, starts a one-second Timer whose ticks are posted to the main thread, and
 * returns a new .aac path in the app's external cache directory. Each tick updates the button text
 * and, once the maximum is reached, calls invokeStop on the view. onRecordStop hands the path and
 * duration to the MoreClickListener when the minimum is met; otherwise it takes the cancel path,
 * which deletes the file.
 */
package com.tencent.tim.uikit.modules.chat.layout.inputmore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.tim.uikit.component.AudioPlayer;
import com.tencent.tim.uikit.modules.chat.base.BaseInputFragment;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.audiorecord.entity.EnterRecordAudioEntity;
import com.evtenix.peiwan.audiorecord.view.RecordAudioView;
import com.evtenix.peiwan.dialog.PremissionDialog;
import com.evtenix.peiwan.widget.water.WaterRippleView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 录音输入面板：按住录音，松开发送，上滑取消。
 */
public class RecVoiceFragment extends BaseInputFragment implements View.OnClickListener, RecordAudioView.IRecordAudioListener {

    /**
     * Tick interval in milliseconds, and also the amount each tick adds to recordTotalTime, so
     * recorded time only grows in whole seconds.
     */
    protected static final int DEFAULT_MIN_TIME_UPDATE_TIME = 1000;
    public static final long DEFAULT_MAX_RECORD_TIME = 30000;
    public static final long DEFAULT_MIN_RECORD_TIME = 2000;
    private long maxRecordTime = DEFAULT_MAX_RECORD_TIME;
    private long minRecordTime = DEFAULT_MIN_RECORD_TIME;


    private MoreClickListener mCallback;
    private View mBaseView;
    protected View mRecordingGroup;
    protected RecordAudioView mRecordingIcon;
    protected TextView mRecordingTips;
    protected Button mSendAudioButton;
    private String[] recordStatusDescription;
    private WaterRippleView animView;
    private Handler mainHandler;
    /**
     * Elapsed time in milliseconds, counted from timer ticks rather than the clock; reset to zero
     * by onRecordStart.
     */
    private long recordTotalTime;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Path of the most recently started recording; it is kept after stop or cancel, so
     * deleteTempFile acts on this last path.
     */
    private String audioFileName;
    private EnterRecordAudioEntity entity;
    private PremissionDialog premissionDialog;
    public RecVoiceFragment() {
    }

    public RecVoiceFragment(Activity activity) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.mBaseView = inflater.inflate(R.layout.rec_voice_fragment_layout, container, false);
        initView();
        return mBaseView;
    }

    private void initView(){

        mRecordingGroup = mBaseView.findViewById(R.id.voice_recording_view);
        mRecordingIcon =  mBaseView.findViewById(R.id.recording_icon);
        mRecordingTips =  mBaseView.findViewById(R.id.recording_tips);
        mSendAudioButton =  mBaseView.findViewById(R.id.chat_voice_input);
        animView = mBaseView.findViewById(R.id.recording_anim_view);
        mRecordingIcon.setRecordAudioListener(this);
        mRecordingIcon.setActivity(getActivity());
        // Created in onCreateView on the main thread, so the Handler posts to the main looper and
        // tick updates can touch views.
        mainHandler = new Handler();
        recordStatusDescription = new String[]{"录音已结束", "松开结束", "松开手指，取消发送"};
        entity = new EnterRecordAudioEntity();
        entity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
    }

    @Override
    public void onDestroyView() {
        // Stops ticking and drops any posted tick so no update reaches the button after the view
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public interface MoreClickListener {
        void sendRecording(EnterRecordAudioEntity entity);
    }
    @Override
    public String onRecordStart() {
        animView.setVisibility(View.VISIBLE);
        AudioPlayer.getInstance().stopPlay();
        recordTotalTime = 0;
        // A fresh Timer is needed for each recording because a cancelled java.util.Timer cannot
        // schedule new tasks.
        initTimer();
        // The first tick runs one interval after start, so each tick counts a second held.
        timer.schedule(timerTask, DEFAULT_MIN_TIME_UPDATE_TIME, DEFAULT_MIN_TIME_UPDATE_TIME);
        // Name is a random UUID followed by the current milliseconds, so repeated recordings get
        // distinct files.
        audioFileName= CuckooApplication.getInstances().getExternalCacheDir()+ File.separator+createAudioName();
        return audioFileName;
    }

    @Override
    public boolean onRecordStop() {
        Log.e("onRecordStop",recordTotalTime+"");
        // Example: releasing at 1.2 s gives one tick, 1000 ms, so the take is cancelled; releasing
        // at 2.5 s gives 2000 ms, which is sent with duration 2000.
        if (recordTotalTime >= minRecordTime) {
            timer.cancel();
            entity.setAudioPath(audioFileName);
            // Duration is passed in milliseconds; the string round trip turns the long into an
            // int, and 30000 at most fits easily.
            entity.setDeaution(Integer.parseInt(recordTotalTime+""));
            // setCallback must have been called before a long enough take ends, since mCallback is
            // used without a null check.
            mCallback.sendRecording(entity);
        } else {
            // The short take goes through the cancel path, which stops the timer and deletes the
            // recorded file.
            onRecordCancel();
        }
        animView.setVisibility(View.INVISIBLE);
        mSendAudioButton.setText(recordStatusDescription[0]);
        return false;
    }

    @Override
    public boolean onRecordCancel() {
        if (timer != null) {
            timer.cancel();
        }
        updateCancelUi();
        return false;
    }

    @Override
    public void onSlideTop() {
        mSendAudioButton.setVisibility(View.VISIBLE);
        mSendAudioButton.setText(recordStatusDescription[2]);
    }

    @Override
    public void onFingerPress() {
        mSendAudioButton.setVisibility(View.VISIBLE);
    }
    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread through mainHandler, so recordTotalTime is only
                        // changed there. Each tick adds a full second, and the first tick fires
                        // one second after start. Releasing at 1.2 s therefore gives one tick,
                        // 1000 ms, which is below the 2000 ms minimum.
                        recordTotalTime += DEFAULT_MIN_TIME_UPDATE_TIME;
                        // Shows whole seconds, for example 3000 ms becomes "3s".
                        mSendAudioButton.setText((recordTotalTime / 1000) + "s");
                        updateTimerUI();
                    }
                });
            }
        };
    }

    private void updateTimerUI() {
        // Reached on the thirtieth tick with the default limit of 30000 ms, so recording is ended
        // from the view side at that point.
        if (recordTotalTime >= maxRecordTime) {
            mRecordingIcon.invokeStop();
        }
    }

    public String createAudioName(){
        long time = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        return uuid+time+".aac";
    }

    private void updateCancelUi() {
        mSendAudioButton.setText(recordStatusDescription[0]);
        animView.setVisibility(View.INVISIBLE);
        deleteTempFile();
    }

    /**
     * Does nothing when no recording has started yet or the file is already gone.
     */
    private void deleteTempFile(){
        if (audioFileName!=null){
            File file = new File(audioFileName);
            if (file.exists()){
                file.delete();
            }
        }
    }

    /**
     * Receives each accepted recording; it is only called from onRecordStop.
     */
    public void setCallback(MoreClickListener callback) {
        this.mCallback = callback;
    }
}
