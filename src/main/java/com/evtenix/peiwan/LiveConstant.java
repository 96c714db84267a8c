package com.evtenix.peiwan;

/**
 * Folder names for uploaded files (images, videos, cover images, audio) and for local recordings.
 */
public class LiveConstant {

    public static final String IMG_DIR = "image";
    public static final String VIDEO_DIR = "video";
    public static final String VIDEO_COVER_IMG_DIR = "video_cover";
    public static final String AUDIO_DIR = "audio";
    public static final String RECORD_AUDIO_DIR = "record_audio";
}
