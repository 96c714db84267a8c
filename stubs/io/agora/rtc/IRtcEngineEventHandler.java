// Stand-in (stubs/) for the Agora RTC 3.x event handler: no-op callbacks the app overrides and the engine stand-in calls.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;

        public AudioVolumeInfo() {
        }
    }

    /**
     * Only totalDuration is carried, whereas the SDK's RtcStats also carries traffic, bitrate, CPU
     * and user-count fields.
     */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;

        public RtcStats() {
        }
    }

    public IRtcEngineEventHandler() {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onAudioMixingStateChanged(int state, int reason) {
    }

    public void onAudioMixingFinished() {
    }

    public void onAudioEffectFinished(int soundId) {
    }
}
