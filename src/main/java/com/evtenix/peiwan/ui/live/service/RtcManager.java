/*
 * Wraps one static RTC engine for a voice chat room and routes room audio through it: channel join
 * and leave, audio profile, music mixing, preloaded sound effects and recording. The engine's
 * event handler turns SDK callbacks into EventBus posts (user or creator left, music refresh,
 * first video view) and VolumeWaveView updates. It also keeps a fixed list of seat slots filled on
 * join and freed on leave. All state is static: joinChannel sets channelId, isInRoom and
 * mActivity, and leaveChannel or destoryRtc clear them. Most wrappers go through getRtcEngine, so
 * the first such call creates the engine, and after destoryRtc the next call creates a fresh one.
 */
package com.evtenix.peiwan.ui.live.service;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.event.CreaterLeaveEvent;
import com.evtenix.peiwan.event.RefreshMusicEvent;
import com.evtenix.peiwan.event.UserLeaveEvent;
import com.evtenix.peiwan.event.VideoLineFirstViewEvent;
import com.evtenix.peiwan.live.bean.EffectItemBean;
import com.evtenix.peiwan.live.liveroom.common.utils.NetworkUtil;
import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.live.view.VolumeWaveView;
import com.evtenix.peiwan.utils.StringUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RtcManager {

    /**
     * Holds the name passed to joinChannel and is used for the SDK join and for logging; null
     * while not in a channel.
     */
    private static String channelId;
    private static final String LOG_TAG = "RtcManager";
    /**
     * True from joinChannel until leaveChannel or destoryRtc; the engine callbacks never change
     * it.
     */
    public static boolean isInRoom;
    /**
     * Called from onUserJoined with the uid as a decimal string, before a seat slot is assigned;
     * when null, joins still fill a slot but nobody is told.
     */
    private static RtcUserJoin userJoinCallBack;
    private static RtcEngine mRtcEngine;
    /**
     * Seat slots: init replaces this with eight fresh McUser entries, onUserJoined claims the
     * first one flagged empty and onUserOffline flags the matching one empty again.
     */
    private static List<McUser> users = new ArrayList<>();
    /**
     * Reread from LiveSettingData on both join and leave, so unloading works on the effect list
     * current at leave time.
     */
    private static List<EffectItemBean> effectList;

    public static void setUserJoinCallBack(RtcUserJoin userJoinCallBack) {
        RtcManager.userJoinCallBack = userJoinCallBack;
    }

    /**
     * Builds the seat list, creates the engine with the key from ConfigModel and the handler
     * below, then applies the saved audio profile and turns on volume reports. getRtcEngine calls
     * it lazily whenever the engine is null.
     */
    public static void init() {
        users = new ArrayList<>();
        // Eight slots in total; a ninth concurrent joiner finds no empty slot, so getEmpt returns
        // null and no slot changes.
        for (int i = 0; i < 8; i++) {
            users.add(new McUser(0, true));
        }
        String appId = ConfigModel.getInitData().getApp_qgorq_key();
        try {
            mRtcEngine = RtcEngine.create(CuckooApplication.getInstances(), appId, new IRtcEngineEventHandler() {
                @Override
                public void onAudioEffectFinished(int soundId) {
                    super.onAudioEffectFinished(soundId);
                    LogUtils.i("=======> 音效播放结束 soundId " + soundId);
                }

                @Override
                public void onUserMuteAudio(final int uid, final boolean muted) {
                    super.onUserMuteAudio(uid, muted);
                    LogUtils.i(LOG_TAG, "onUserMuteAudio: " + uid + "  muted:" + muted);
                    // VolumeWaveView gets 1 for muted and 0 for unmuted.
                    VolumeWaveView.sendChangeVoiceStatus(uid, muted ? 1 : 0);
                }

                public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
                    super.onJoinChannelSuccess(channel, uid, elapsed);
                    LogUtils.i(LOG_TAG, "onJoinChannelSuccess: " + uid);
                }

                public void onUserOffline(int uid, int reason) {
                    super.onUserOffline(uid, reason);
                    LogUtils.i(LOG_TAG, "onUserOffline: " + uid);
                    // Only the empty flag changes; the slot keeps this uid until getEmpt hands it
                    // to a later joiner.
                    McUser user = getUser(uid);
                    if (user != null) {
                        user.setEmpt(true);
                    }

                    // The creator id is compared as a string, so uid 1234 matches only "1234"; any
                    // other leaver is reported with its uid as a string.
                    if (String.valueOf(uid).equals(LiveInformation.getInstance().getCreaterId())) {
                        CreaterLeaveEvent event = new CreaterLeaveEvent();
                        EventBus.getDefault().post(event);
                    } else {
                        UserLeaveEvent event = new UserLeaveEvent();
                        event.setUid(String.valueOf(uid));
                        EventBus.getDefault().post(event);
                    }
                }

                @Override
                public void onAudioMixingStateChanged(int state, int errorCode) {
                    super.onAudioMixingStateChanged(state, errorCode);

                    // PLAY only refreshes the view; ERROR shows a toast, stops and refreshes;
                    // PAUSED only logs; STOPPED stops, refreshes and advances to the next track.
                    // When the force-change flag is set, STOPPED clears it instead of advancing,
                    // so one forced change cancels exactly one auto-advance.
                    switch (state) {
                        case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY:
                            LogUtils.d("音乐文件正常播放");
                            refreshView();
                            break;
                        case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR:
                            LogUtils.d("音乐文件报错.errorCode " + errorCode);
                            ToastUtils.showShort("音乐文件无法播放");
                            MusicManager.getInstance().stopMusic();
                            refreshView();
                            break;
                        case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED:
                            LogUtils.d("音乐文件暂停播放");
                            break;
                        case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED:
                            LogUtils.d("音乐文件停止播放");
                            MusicManager.getInstance().stopMusic();
                            refreshView();
                            LogUtils.d("音乐 setIsForceChange " + MusicManager.getInstance().isForceChange());
                            if (!MusicManager.getInstance().isForceChange()) {
                                MusicManager.getInstance().next();
                            } else {
                                MusicManager.getInstance().setIsForceChange(false);
                            }
                            break;
                    }
                }

                // Order here: notify the listener, then claim a seat slot, then pass to super.
                public void onUserJoined(int uid, int elapsed) {
                    LogUtils.i(LOG_TAG, "onUserJoined: " + uid + "  userJoinCallBack " + userJoinCallBack);
                    if (userJoinCallBack != null) {
                        userJoinCallBack.onUserJoin(String.valueOf(uid));
                    }
                    McUser user = getEmpt();
                    if (user != null) {
                        user.setEmpt(false);
                        user.setId(uid);
                    }
                    super.onUserJoined(uid, elapsed);
                }

                @Override
                public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                    if (speakers != null) {
                        for (AudioVolumeInfo speaker : speakers) {
                            // Volumes of 10 or less are ignored as silence; the rest are scaled by
                            // 1/200, so a reported 100 becomes 0.5f.
                            if (speaker.volume > 10) {
                                // uid 0 is the local user
                                if (speaker.uid == 0) {
                                    // The local speaker is reported under the stored user id
                                    // converted with StringUtils.toInt, so the wave view keys
                                    // every speaker by a real user id.
                                    VolumeWaveView.sendVolumeChange(StringUtils.toInt(SaveData.getInstance().getId()), speaker.volume / 200.0f);
                                } else {
                                    VolumeWaveView.sendVolumeChange(speaker.uid, speaker.volume / 200.0f);
                                }
                            }
                        }
                    }
                }

                // All three video callbacks funnel into firstViewShow: decoding passes muted=false
                // and enabled=false, a mute change passes only muted, and an enable change passes
                // only enabled.
                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                    firstViewShow("onFirstRemoteVideoDecoded", uid, false, false);
                }

                @Override
                public void onUserMuteVideo(int uid, boolean muted) {
                    firstViewShow("onUserMuteVideo", uid, muted, false);
                }

                @Override
                public void onUserEnableVideo(int uid, boolean enabled) {
                    firstViewShow("onUserEnableVideo", uid, false, enabled);
                }
            });
            // The SDK writes its log to this fixed path on external storage.
            mRtcEngine.setLogFile("/sdcard/chatRoom.log");
        } catch (Exception e) {
            // Any failure while creating the engine is rethrown unchecked with the full stack
            // trace, so init never returns with a half-built engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        // Reads the "audio_profile" int from the "voice" preference file; with nothing saved it
        // uses 0, the Wi-Fi dependent choice.
        setAudioProfile(SPUtils.getInstance("voice").getInt("audio_profile", 0));
        // Reports speaker volumes every 1000 ms with smoothing factor 3, feeding
        // onAudioVolumeIndication above.
        mRtcEngine.enableAudioVolumeIndication(1000, 3, false);
    }

    /**
     * Maps 0 to music high quality on Wi-Fi and speech standard otherwise, 1 to speech standard, 2
     * to music high quality and 3 to high-quality stereo, all with the chatroom entertainment
     * scenario. Any other value leaves the profile as it was. The Wi-Fi check runs only at call
     * time, so a later network change does not reapply it.
     */
    public static void setAudioProfile(int type) {
        switch (type) {
            case 0:
                if (NetworkUtil.isWifiConnected(CuckooApplication.getInstances())) {
                    mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY), Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
                } else {
                    mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD), Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
                }
                break;
            case 1:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD), Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
                break;
            case 2:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY), Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
                break;
            case 3:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO), Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
                break;
        }
    }

    /**
     * Listeners use this to redraw the music player state after a mixing event.
     */
    public static void refreshView() {
        RefreshMusicEvent event = new RefreshMusicEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Sends the callback name together with the uid and flags, so one subscriber can tell which
     * video event fired.
     */
    public static void firstViewShow(String name, int uid, boolean muted, boolean enabled) {
        VideoLineFirstViewEvent event = new VideoLineFirstViewEvent();
        event.setType(name);
        event.setUid(uid);
        event.setMute(muted);
        event.setEnable(enabled);
        EventBus.getDefault().post(event);
    }

    /**
     * Set by joinChannel and cleared by leaveChannel and destoryRtc.
     */
    public static Activity mActivity;

    /**
     * Records room state, preloads sound effects, closes any music, then joins with a null token
     * and empty info using the stored user id as uid. Integer.parseInt throws
     * NumberFormatException when that id is not a decimal int.
     */
    public static void joinChannel(Activity activity, String optionalChannelName) {
        LogUtils.i(LOG_TAG, "joinChannel " + optionalChannelName);
        channelId = optionalChannelName;
        isInRoom = true;
        mActivity = activity;

        // Effects are preloaded only when live setting data exists; each effect's id doubles as
        // its SDK soundId, which playEffect and the unload in leaveChannel rely on.
        if (LiveSettingData.getInstance().getLiveSettingData() != null) {
            effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
            for (EffectItemBean bean : effectList) {
                preloadEffect(bean);
            }
        }

        // Music is closed before joining so no earlier track keeps mixing into the new channel.
        MusicManager.getInstance().closeMusic();
        getRtcEngine().joinChannel(null, channelId, "", Integer.parseInt(SaveData.getInstance().getId()));
    }

    private static void preloadEffect(EffectItemBean bean) {
        LogUtils.i("=======> 音效 加载 soundId " + bean.getId());
        getRtcEngine().getAudioEffectManager().preloadEffect(bean.getId(), bean.getFilePath());
    }

    public static void setClientRole(int role) {
        getRtcEngine().setClientRole(role);
        // Stepping down to audience also closes music, since the mix would otherwise keep running.
        if (role == Constants.CLIENT_ROLE_AUDIENCE) {
            MusicManager.getInstance().closeMusic();
        }
    }

    public static void startAudioRecording(String url) {
        // The second argument is the SDK recording quality code 2.
        getRtcEngine().startAudioRecording(url, 2);
    }

    public static void stopAudioRecording() {
        getRtcEngine().stopAudioRecording();
    }

    /**
     * Unloads the same effect ids that joinChannel preloaded, closes music, leaves, switches the
     * speakerphone off, then clears room state and the app-wide mute flag.
     */
    public static void leaveChannel() {
        LogUtils.i(LOG_TAG, "leaveChannel " + channelId);

        if (LiveSettingData.getInstance().getLiveSettingData() != null) {
            effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
            for (EffectItemBean bean : effectList) {
                LogUtils.i("=======> 音效 释放 soundId " + bean.getId());
                getRtcEngine().getAudioEffectManager().unloadEffect(bean.getId());
            }
        }

        MusicManager.getInstance().closeMusic();
        getRtcEngine().leaveChannel();
        getRtcEngine().setEnableSpeakerphone(false);
        channelId = null;
        isInRoom = false;
        mActivity = null;
        CuckooApplication.isMute = false;
    }

    public static void muteLocalAudioStream(boolean stop) {
        getRtcEngine().muteLocalAudioStream(stop);
    }

    public static void setLocalVoiceReverbPreset(int preset) {
        getRtcEngine().setLocalVoiceReverbPreset(preset);
    }

    public static void enableInEarMonitoring(boolean enabled) {
        getRtcEngine().enableInEarMonitoring(enabled);
    }

    public static void setInEarMonitoringVolume(int volume) {
        getRtcEngine().setInEarMonitoringVolume(volume);
    }

    public static void adjustPlaybackSignalVolume(int volume) {
        getRtcEngine().adjustPlaybackSignalVolume(volume);
    }

    public static void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        getRtcEngine().startAudioMixing(filePath, loopback, replace, cycle);
    }

    /**
     * Plays the file once (cycle 1), sent to the channel and mixed with the microphone rather than
     * replacing it; when it ends, the STOPPED branch of the handler moves on to the next track.
     */
    public static void playMusic(String path) {
        getRtcEngine().startAudioMixing(path, false, false, 1);
    }

    public static void pauseAudioMixing() {
        getRtcEngine().pauseAudioMixing();
    }

    public static void resumeAudioMixing() {
        getRtcEngine().resumeAudioMixing();
    }

    public static void stopAudioMixing() {
        getRtcEngine().stopAudioMixing();
    }

    public static int getAudioMixingDuration() {
        return getRtcEngine().getAudioMixingDuration();
    }

    public static void setAudioMixingPosition(int duration) {
        getRtcEngine().setAudioMixingPosition(duration);
    }

    public static int getAudioMixingCurrentPosition() {
        return getRtcEngine().getAudioMixingCurrentPosition();
    }

    public static void adjustAudioMixingVolume(int volume) {
        getRtcEngine().adjustAudioMixingVolume(volume);
    }

    public static void setChannelProfile(int profile) {
        getRtcEngine().setChannelProfile(profile);
    }

    public static void setEnableSpeakerphone(boolean enabled) {
        getRtcEngine().setEnableSpeakerphone(enabled);
    }

    public static void playEffect(int soundId, String filePath) {
        LogUtils.i("=======> 音效播放 soundId " + soundId);
        // Plays the preloaded soundId once (loop count 0) at normal pitch, centered, at gain 100,
        // and publishes it to the channel.
        getRtcEngine().getAudioEffectManager().playEffect(soundId, filePath, 0, 1, 0, 100, true);
    }

    public static boolean isSpeakerphoneEnabled() {
        return getRtcEngine().isSpeakerphoneEnabled();
    }

    /**
     * Lazily creates the engine; every public wrapper except setAudioProfile goes through here.
     */
    public static RtcEngine getRtcEngine() {
        if (mRtcEngine == null) {
            RtcManager.init();
        }
        return mRtcEngine;
    }

    /**
     * Leaves, closes music, clears room state, then destroys the SDK engine and nulls the field so
     * the next getRtcEngine builds a new one. Effects are not unloaded and the speakerphone is not
     * reset here, and the seat list keeps its contents until the next init.
     */
    public static void destoryRtc() {
        getRtcEngine().leaveChannel();
        MusicManager.getInstance().closeMusic();
        channelId = null;
        isInRoom = false;
        RtcEngine.destroy();
        mRtcEngine = null;
        mActivity = null;
    }

    /**
     * Returns the first empty slot in list order, or null when all eight are taken.
     */
    public static McUser getEmpt() {
        for (McUser temp : users) {
            if (temp.isEmpt) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Returns the first slot whose id matches, empty or not, since a freed slot keeps its old uid;
     * null when none matches.
     */
    public static McUser getUser(int uid) {
        for (McUser temp : users) {
            if (temp.id == uid) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Valid indexes are 0 to 7 after init; any other index throws IndexOutOfBoundsException.
     */
    public McUser getPos(int pos) {
        return users.get(pos);
    }

    /**
     * Returns the list itself, so callers see later slot changes.
     */
    public static List<McUser> getUsers() {
        return users;
    }

    /**
     * Receives the uid of each remote user joining the channel, as a string.
     */
    public interface RtcUserJoin {
        void onUserJoin(String id);
    }
}
