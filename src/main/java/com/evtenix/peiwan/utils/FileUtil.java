package com.evtenix.peiwan.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Deletes the file at path, if there is one.
     */
    public static boolean deleteFileWithPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
