package com.evtenix.peiwan.utils;

import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * The file to use for a picked media item.
 */
public class PathUtils {

    /**
     * The cropped file, else the compressed one, else (Android Q and above) the selector's copy in
     * the app sandbox, else the plain path.
     */
    public static String getLocalMediaPath(LocalMedia media) {
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }
}
