// Stand-in (stubs/) for the Agora RTC 3.x constants (values as in full-sdk 3.4.0) that the app and the engine stand-in use.
package io.agora.rtc;

public class Constants {
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int ERR_INVALID_APP_ID = 101;

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT = 1;

    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY = 710;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED = 711;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED = 713;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR = 714;
    public static final int AUDIO_MIXING_REASON_CAN_NOT_OPEN = 701;
    public static final int AUDIO_MIXING_REASON_STARTED_BY_USER = 720;
    public static final int AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    public static final int AUDIO_MIXING_REASON_STOPPED_BY_USER = 724;
    public static final int AUDIO_MIXING_REASON_PAUSED_BY_USER = 725;
    public static final int AUDIO_MIXING_REASON_RESUMED_BY_USER = 726;

    public enum AudioProfile {
        DEFAULT, SPEECH_STANDARD, MUSIC_STANDARD, MUSIC_STANDARD_STEREO, MUSIC_HIGH_QUALITY, MUSIC_HIGH_QUALITY_STEREO;

        public static int getValue(AudioProfile profile) {
            return profile.ordinal();
        }
    }
}
