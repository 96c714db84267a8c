package com.evtenix.peiwan.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap file helpers.
 */
public class ImageUtil {

    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Saves bitmap as the JPEG file name.jpg in the app cache folder and returns it; null when it
     * cannot be written.
     */
    public static File getSaveFile(Bitmap bitmap, String name) {
        File dir = Utils.getApp().getExternalCacheDir();
        if (dir == null) {
            dir = Utils.getApp().getCacheDir();
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
