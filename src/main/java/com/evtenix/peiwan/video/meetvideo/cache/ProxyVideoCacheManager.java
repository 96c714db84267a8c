/*
 * Builds the path of the short-video cache folder inside the app's cache directory and empties it;
 * both methods derive the same path, so callers never store it.
 */
package com.evtenix.peiwan.video.meetvideo.cache;

import android.content.Context;

import java.io.File;

/**
 * The folder of cached short videos.
 */
public class ProxyVideoCacheManager {

    private static final String DIR = "video-cache";

    public static File getCacheDir(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), DIR);
    }

    /**
     * Deletes every cached video.
     */
    public static void clearAllCache(Context context) {
        // listFiles returns null when the folder does not exist yet or cannot be read, so that
        // case deletes nothing.
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
