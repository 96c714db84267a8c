package com.tencent.tim.uikit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tencent.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageUtil {

    public static Bitmap getBitmapByPath(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Width and height of the image, read from its header only; {0, 0} when it cannot be read.
     */
    public static int[] getImageSize(Uri uri) {
        int[] size = new int[]{0, 0};
        Context context = TUIKit.getAppContext();
        if (uri == null || context == null) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
            size[0] = Math.max(options.outWidth, 0);
            size[1] = Math.max(options.outHeight, 0);
        } catch (Exception ignored) {
        }
        return size;
    }

    /**
     * Writes the bitmap as a JPEG named after the given name into the cache directory and returns
     * the file, or null when it cannot be written.
     */
    public static File getSaveFile(Bitmap bitmap, String name) {
        Context context = TUIKit.getAppContext();
        if (bitmap == null || context == null) {
            return null;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
