/*
 * Records a voice clip to a cache file and times it with a one-second ticker. The user can play
 * the clip back, and on save the screen posts a VoiceRecordEvent carrying the path and length over
 * EventBus, then closes. RecordAudioView drives the flow through the listener callbacks.
 * onRecordStart begins a new recording, or toggles playback when a recorded file already exists.
 * onRecordStop keeps the clip only if it reached the minimum length, and onRecordCancel stops the
 * timer and deletes the file. Timer ticks are posted to the main thread, where they add to
 * recordTotalTime and ask the view to stop at the maximum length.
 */
package com.evtenix.peiwan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.tim.uikit.utils.ToastUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.audiorecord.IRecordAudioListener;
import com.evtenix.peiwan.audiorecord.entity.EnterRecordAudioEntity;
import com.evtenix.peiwan.audiorecord.view.RecordAudioView;
import com.evtenix.peiwan.event.VoiceRecordEvent;
import com.evtenix.peiwan.utils.StringUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class AudioRecordActivity extends FragmentActivity implements IRecordAudioListener, View.OnClickListener, RecordAudioView.IRecordAudioListener {
    public static final String KEY_AUDIO_BUNDLE = "audio_bundle";
    public static final String KEY_ENTER_RECORD_AUDIO_ENTITY = "enter_record_audio";
    public static final long DEFAULT_MAX_RECORD_TIME = 60000;//最大录音时长, 1分钟
    public static final long DEFAULT_MIN_RECORD_TIME = 2000; //最小录音时长，2s
    private TextView tvRecordTips;
    private TextView recTimeTv;
    private LinearLayout saveLl;//保存
    private LinearLayout relaseLl;//录音录制状态下，点击到此区域，取消当前带录音
    private View emptyView;
    private RecordAudioView recordAudioView;
    private String[] recordStatusDescription;
    /**
     * Replaced in onCreate by the entity's maximum when that value is positive.
     */
    private long maxRecordTime = DEFAULT_MAX_RECORD_TIME;
    private long minRecordTime = DEFAULT_MIN_RECORD_TIME;
    private EnterRecordAudioEntity entity;
    /**
     * Milliseconds of recording, raised in whole-second steps by the timer and reset to zero when
     * each new recording starts.
     */
    private long recordTotalTime;
    /**
     * Path of the current clip. It stays set after a cancel deletes the file, so the next press
     * sees no file and records anew.
     */
    private String audioFileName;
    /**
     * A new Timer is made for each recording because a cancelled java.util.Timer cannot schedule
     * tasks again.
     */
    private Timer timer;
    private Handler mainHandler;
    private TimerTask timerTask;
    private static final String TAG = "AudioRecordActivity";
    protected static final int DEFAULT_MIN_TIME_UPDATE_TIME = 1000;//更新录音时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exit in onBackPressed uses the same animation pair.
        overridePendingTransition(R.anim.pp_bottom_in, R.anim.pp_bottom_out);
        setContentView(R.layout.activity_sound_feed);
        //状态栏增加
        QMUIStatusBarHelper.translucent(this);
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        recordAudioView = findViewById(R.id.iv_recording);
        recordAudioView.setRecordAudioListener(this);
        recordAudioView.setActivity(this);
        tvRecordTips = findViewById(R.id.tv_record);
        recTimeTv = findViewById(R.id.rec_time_tv);
        emptyView = findViewById(R.id.audio_empty_layout);
        emptyView.setOnClickListener(this);
        saveLl = findViewById(R.id.ll_save);
        relaseLl = findViewById(R.id.ll_relase);
        findViewById(R.id.ll_relase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlaybackManager.getInstance().stopAudio();
                onRecordCancel();
            }
        });
        findViewById(R.id.ll_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlaybackManager.getInstance().stopAudio();
                save();
            }
        });
        // Index 0 is shown when recording stops or is cancelled, and index 1 while the finger is
        // down.
        recordStatusDescription = new String[]{"录音已暂停", "正在录音中"};
        mainHandler = new Handler();
        // The launching intent must carry this bundle with the entity; without it this line fails
        // and the screen does not open.
        entity = (EnterRecordAudioEntity) getIntent().getBundleExtra(KEY_AUDIO_BUNDLE).getSerializable(KEY_ENTER_RECORD_AUDIO_ENTITY);
        long time = entity.getMaxRecordTime();
        // A zero or negative value keeps the 60 s default.
        if (time > 0) {
            maxRecordTime = time;
        }
    }

    private void save() {
        if (audioFileName == null) {
            ToastUtil.toastLongMessage("语音文件不存在");
            return;
        }
        // The file can be missing after a cancel or a too-short recording deleted it.
        if (!new File(audioFileName).exists()) {
            ToastUtil.toastLongMessage("语音文件不存在");
            return;
        }
        final VoiceRecordEvent e = new VoiceRecordEvent(200029, audioFileName);
        // Passes the counted milliseconds as the clip's display length.
        e.setShowTime(StringUtils.toInt(recordTotalTime));
        EventBus.getDefault().post(e);
        // Closes through onBackPressed so that the exit animation runs.
        onBackPressed();
    }

    /**
     * 开始录音
     *
     * @return 录音文件保存地址
     */
    @Override
    public String onRecordStart() {
        // With no clip path yet, the press always starts a recording.
        if (audioFileName == null && TextUtils.isEmpty(audioFileName)) {
            return toStartRec();
        } else {//已有录音文件
            // Once a clip exists, a press plays or stops it instead of recording, and the empty
            // string tells the view there is no new path.
            if (new File(audioFileName).exists()) {
                playSound();
                return "";
            }
            // The path is known but the file is gone, so a fresh recording replaces it.
            return toStartRec();
        }
    }

    @NotNull
    private String toStartRec() {
        String fileName;
        //停止播放
        AudioPlaybackManager.getInstance().stopAudio();
        recordTotalTime = 0;
        initTimer();
        // The first tick runs one interval after start, so the count is 1000 ms after one second.
        // A hold of about 2.5 s counts 2000.
        timer.schedule(timerTask, DEFAULT_MIN_TIME_UPDATE_TIME, DEFAULT_MIN_TIME_UPDATE_TIME);
        // The UUID plus the timestamp give each recording its own name in the app's external cache
        // directory.
        fileName = CuckooApplication.getInstances().getExternalCacheDir() + File.separator + createAudioName();
        audioFileName = fileName;
        return fileName;
    }

    @Override
    public boolean onRecordStop() {
        boolean isVoiceToTxt = false;
        // A stop at a count of 1000 ms is below the 2000 ms minimum and goes through
        // onRecordCancel, which deletes the file. A count of 2000 ms or more keeps the clip.
        if (recordTotalTime >= minRecordTime) {

            timer.cancel();//结束计时
            entity.setAudioPath(audioFileName);
            // Switches the view to the play icon and shows the save and discard areas for the kept
            // clip.
            recordAudioView.setBackgroundResource(R.mipmap.sound_play);
            saveLl.setVisibility(View.VISIBLE);
            relaseLl.setVisibility(View.VISIBLE);
            // For example, a count of 7000 ms shows "7S".
            recTimeTv.setText(recordTotalTime / 1000 + "S");
        } else {
            onRecordCancel();
        }

        tvRecordTips.setText(recordStatusDescription[0]);
        return isVoiceToTxt;
    }

    /**
     * 播放音频
     */
    private void playSound() {
        // A press while audio is playing only stops it.
        if (AudioPlaybackManager.getInstance().isPlaying()) {
            AudioPlaybackManager.getInstance().stopAudio();
        } else {
            // Plays the path that onRecordStop stored in the entity, so nothing plays before a
            // clip has been kept.
            if (TextUtils.isEmpty(entity.getAudioPath())) {
                ToastUtil.toastLongMessage("语音文件不存在");
                return;
            }
            AudioPlaybackManager.getInstance().playAudio(entity.getAudioPath(), new AudioPlaybackManager.OnPlayingListener() {

                @Override
                public void onStart() {
                    recordAudioView.setBackgroundResource(R.mipmap.sound_stop);
                }

                @Override
                public void onStop() {
                    recordAudioView.setBackgroundResource(R.mipmap.sound_play);
                }

                @Override
                public void onComplete() {
                    recordAudioView.setBackgroundResource(R.mipmap.sound_play);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen loses the foreground.
        AudioPlaybackManager.getInstance().stopAudio();
    }

    /**
     * 停止录音
     */
    @Override
    public boolean onRecordCancel() {
        // The timer is null when cancel comes before any recording has started.
        if (timer != null) {
            timer.cancel();
        }
        updateCancelUi();
        return false;
    }

    private void updateCancelUi() {
        recordAudioView.setBackgroundResource(R.mipmap.sound_recording);
        tvRecordTips.setText(recordStatusDescription[0]);
        deleteTempFile();
    }

    /**
     * 删除录制的临时文件
     */
    private void deleteTempFile() {
        if (audioFileName != null) {
            File file = new File(audioFileName);
            if (file.exists()) {
                // The result of the delete is not checked.
                file.delete();
            }
        }
        recTimeTv.setText("按住说话");
    }

    @Override
    public void onSlideTop() {
        tvRecordTips.setVisibility(View.GONE);
    }


    @Override
    public void onFingerPress() {
        tvRecordTips.setVisibility(View.GONE);
        tvRecordTips.setText(recordStatusDescription[1]);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audio_empty_layout:
                onBackPressed();
                break;
        }
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread. The handler was created in onCreate on
                // the main thread, so the count and the views change only there.
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        recordTotalTime += DEFAULT_MIN_TIME_UPDATE_TIME;
                        updateTimerUI();
                    }
                });
            }
        };
    }

    private void updateTimerUI() {
        // With the default limit, the tick that brings the count to 60000 asks the view to stop,
        // and the text still updates to "60S".
        if (recordTotalTime >= maxRecordTime) {
            recordAudioView.invokeStop();
        }
        long splitLong = recordTotalTime / 1000;
        recTimeTv.setText(splitLong + "S");
    }

    @Override
    public void onBackPressed() {
        finish();
        // Applied after finish so that the bottom-slide animation runs on the exit.
        overridePendingTransition(R.anim.pp_bottom_in, R.anim.pp_bottom_out);
    }

    public String createAudioName() {
        long timeStamp = System.currentTimeMillis();
        return UUID.randomUUID().toString() + timeStamp + ".aac";
    }

}
