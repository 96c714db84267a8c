package com.evtenix.peiwan.utils;

import android.graphics.Bitmap;

import com.evtenix.peiwan.CuckooApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps to files for upload.
 */
public class FileUtils {

    /**
     * Writes the bitmap as a JPEG into the app's cache folder.
     *
     * @return the file, or null if it could not be written
     */
    public static File getFile(Bitmap bitmap) {
        File file = new File(CuckooApplication.getInstances().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
