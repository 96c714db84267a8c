/*
 * Adds up or deletes the files under the internal and external cache folders by walking each tree
 * recursively. getTotalCacheSize formats the sum in 1024-based units.
 */
package com.evtenix.peiwan.ui.common;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    /**
     * Size of the cache folders, formatted like "0KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a folder adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes the content of dir, leaving the folder itself.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Children are emptied first because File.delete fails on a non-empty folder. A failed
        // delete is ignored and the loop goes on.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(long size) {
        // Units step by 1024. For example, 1,310,720 bytes is 1280 KB and then 1.25 MB, giving
        // "1.25MB". Anything under 1024 bytes shows "0KB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale is.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
