// Stand-in (stubs/) for the Agora RTC 3.x engine: a device-local engine with no media and no network; join, leave, role, mute and volume calls succeed and the event handler hears what the real engine would report for this device alone, posted on the main looper.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private IRtcEngineEventHandler eventHandler;
    private String appId;

    private String channel;
    private int localUid;
    private long joinedAt;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;

    private boolean audioEnabled = true;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;
    private boolean speakerphone;
    private boolean inEarMonitoring;
    private int inEarMonitoringVolume = 100;
    private int reverbPreset;
    private int playbackVolume = 100;
    private int audioProfile;
    private int audioScenario;
    private int volumeIndicationInterval;
    private String logFile;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private String recordingPath;

    // audio mixing: state is 0 (none), MIXING_PLAY or MIXING_PAUSED
    private int mixingState;
    private String mixingPath;
    private int mixingDuration;
    private int mixingCycle;
    private long mixingPosBase;
    private long mixingStartedAt;
    private int mixingVolume = 100;
    private final Runnable mixingEnd = new Runnable() {
        @Override
        public void run() {
            mixingState = 0;
            event(h -> {
                h.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
                h.onAudioMixingFinished();
            });
        }
    };

    private final EffectManager effectManager = new EffectManager();

    private interface Event {
        void deliver(IRtcEngineEventHandler h);
    }

    private RtcEngine() {
    }

    /** The single engine; a later call hands back the same engine with the new app id and handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (instance == null) {
            instance = new RtcEngine();
        }
        instance.appId = appId;
        instance.eventHandler = handler;
        return instance;
    }

    /** Drops the engine; no further events are delivered from it. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.eventHandler = null;
            instance = null;
        }
    }

    /** A plain SurfaceView; nothing is rendered into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void event(final Event e) {
        handler.post(() -> {
            IRtcEngineEventHandler h = eventHandler;
            if (h != null) {
                e.deliver(h);
            }
        });
    }

    // ---- channel ----

    /** Joins alone (no other user is ever in the channel); uid 0 gets a generated uid. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // Only a null or empty app id and channel name are refused here, and the token is never
        // checked, whereas the SDK has Agora's servers verify it.
        if (appId == null || appId.isEmpty()) {
            return -Constants.ERR_INVALID_APP_ID;
        }
        if (channelName == null || channelName.isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        final long calledAt = SystemClock.elapsedRealtime();
        channel = channelName;
        // A uid of 0 gets a random uid from 1 to Integer.MAX_VALUE - 1 here, whereas the SDK has
        // its server assign one, which can exceed the signed int range and show up negative in
        // Java.
        localUid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = calledAt;
        final String joined = channel;
        final int uid = localUid;
        event(h -> h.onJoinChannelSuccess(joined, uid, (int) (SystemClock.elapsedRealtime() - calledAt)));
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        channel = null;
        remoteCanvases.clear();
        event(h -> h.onLeaveChannel(stats));
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /** Changing the role inside a channel reports onClientRoleChanged. */
    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        final int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            event(h -> h.onClientRoleChanged(old, role));
        }
        return 0;
    }

    // ---- audio / video switches ----

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        // The canvas is only kept and nothing is drawn into its view, whereas the SDK renders the
        // local camera there.
        localCanvas = canvas;
        return 0;
    }

    /** Binds a remote user's canvas by its uid; null unbinds them all. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            remoteCanvases.clear();
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int switchCamera() {
        // Nothing happens here because there is no camera, whereas the SDK swaps between the front
        // and rear cameras.
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    /** Kept; no report follows, as nothing is captured or received on this device alone. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // The SDK reports onAudioVolumeIndication every interval ms when interval is above 0, with
        // the local user as uid 0 even when alone, but this engine never calls it.
        volumeIndicationInterval = interval;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        inEarMonitoringVolume = volume;
        return 0;
    }

    public int setLocalVoiceReverbPreset(int preset) {
        reverbPreset = preset;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int setLogFile(String path) {
        // The path is kept, but no log is ever written to it.
        logFile = path;
        return 0;
    }

    // ---- recording ----

    /** Creates the (silent, empty) recording file, as no audio reaches this engine. */
    public int startAudioRecording(String path, int quality) {
        // quality is ignored.
        if (path == null || path.isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            if (!file.exists() && !file.createNewFile()) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
        } catch (IOException e) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        recordingPath = path;
        return 0;
    }

    public int stopAudioRecording() {
        recordingPath = null;
        return 0;
    }

    // ---- audio mixing: only the timing of the local file is simulated ----

    /**
     * Starts "playing" a local file: the state goes to playing, and after the file's duration times
     * cycle (when the duration can be read) to stopped with all loops completed. A file that is not
     * on this device (including any URL) reports an error state with reason can-not-open.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // loopback and replace are ignored, as nothing is played or published.
        if (filePath == null || filePath.isEmpty() || cycle == 0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        handler.removeCallbacks(mixingEnd);
        if (!new File(filePath).isFile()) {
            mixingState = 0;
            event(h -> h.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        mixingPath = filePath;
        mixingDuration = durationOf(filePath);
        mixingCycle = cycle;
        mixingPosBase = 0;
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingState = Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY;
        event(h -> h.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, Constants.AUDIO_MIXING_REASON_STARTED_BY_USER));
        scheduleMixingEnd();
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingState != 0) {
            handler.removeCallbacks(mixingEnd);
            mixingState = 0;
            event(h -> h.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER));
        }
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingState == Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY) {
            handler.removeCallbacks(mixingEnd);
            mixingPosBase = elapsedMixing();
            mixingState = Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED;
            event(h -> h.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED, Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER));
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState == Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED) {
            mixingStartedAt = SystemClock.elapsedRealtime();
            mixingState = Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY;
            event(h -> h.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER));
            scheduleMixingEnd();
        }
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        // The value is kept only, since no audio is mixed whose volume it could change.
        mixingVolume = volume;
        return 0;
    }

    /** Milliseconds of the mixed file (0 when it cannot be read or nothing is mixing). */
    public int getAudioMixingDuration() {
        return mixingState == 0 ? 0 : mixingDuration;
    }

    /** Milliseconds into the current loop of the mixed file. */
    public int getAudioMixingCurrentPosition() {
        if (mixingState == 0) {
            return 0;
        }
        long pos = elapsedMixing();
        return (int) (mixingDuration > 0 ? pos % mixingDuration : pos);
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingState == 0) {
            return -Constants.ERR_NOT_READY;
        }
        long loopStart = mixingDuration > 0 ? elapsedMixing() / mixingDuration * mixingDuration : 0;
        mixingPosBase = loopStart + Math.max(pos, 0);
        mixingStartedAt = SystemClock.elapsedRealtime();
        if (mixingState == Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY) {
            scheduleMixingEnd();
        }
        return 0;
    }

    private long elapsedMixing() {
        long pos = mixingPosBase;
        if (mixingState == Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY) {
            pos += SystemClock.elapsedRealtime() - mixingStartedAt;
        }
        return pos;
    }

    private void scheduleMixingEnd() {
        handler.removeCallbacks(mixingEnd);
        if (mixingDuration > 0 && mixingCycle > 0) {
            long left = (long) mixingDuration * mixingCycle - elapsedMixing();
            handler.postDelayed(mixingEnd, Math.max(left, 0));
        }
    }

    private static int durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    // ---- effects ----

    public IAudioEffectManager getAudioEffectManager() {
        return effectManager;
    }

    /** Effects "play" for their file's duration (per loop), then onAudioEffectFinished is reported. */
    private final class EffectManager implements IAudioEffectManager {
        private final Map<Integer, String> preloaded = new HashMap<>();
        private final Map<Integer, Runnable> playing = new HashMap<>();

        @Override
        public int preloadEffect(int soundId, String filePath) {
            if (filePath == null || !new File(filePath).isFile()) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            preloaded.put(soundId, filePath);
            return 0;
        }

        @Override
        public int playEffect(final int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            String path = filePath != null ? filePath : preloaded.get(soundId);
            if (path == null || !new File(path).isFile()) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            Runnable old = playing.remove(soundId);
            if (old != null) {
                handler.removeCallbacks(old);
            }
            if (loopCount < 0) {
                return 0;
            }
            Runnable finished = new Runnable() {
                @Override
                public void run() {
                    playing.remove(soundId);
                    IRtcEngineEventHandler h = eventHandler;
                    if (h != null) {
                        h.onAudioEffectFinished(soundId);
                    }
                }
            };
            playing.put(soundId, finished);
            handler.postDelayed(finished, (long) durationOf(path) * (loopCount + 1));
            return 0;
        }

        @Override
        public int unloadEffect(int soundId) {
            preloaded.remove(soundId);
            Runnable old = playing.remove(soundId);
            if (old != null) {
                handler.removeCallbacks(old);
            }
            return 0;
        }
    }
}
