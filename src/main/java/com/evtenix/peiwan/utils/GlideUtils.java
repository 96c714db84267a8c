/*
 * Most loads first pass through clearIfEmpty, which cancels any pending request for the view and
 * blanks it when the URL is empty. The NoEmpty variants return instead and leave the view
 * untouched. Rounded loads turn dp into pixels with px. The blurred load uses BlurTransformation,
 * whose equals, hashCode and disk cache key all derive from one fixed ID, so Glide can reuse
 * cached blurred results.
 */
package com.evtenix.peiwan.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide loads for avatars, frames, badges and backgrounds. An empty URL clears the view, so a
 * recycled row does not keep the last row's picture.
 */
public class GlideUtils {

    public static void loadImgToView(String url, ImageView imageView) {
        if (clearIfEmpty(url, imageView)) return;
        // Glide.with(imageView) ties the request to the view, so a later load or clear on the same
        // view replaces it.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads only a non-empty URL; otherwise the view keeps what it shows.
     */
    public static void loadImgToViewNoEmpty(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Without the cross-fade, which CircleImageView cannot draw.
     */
    public static void loadHeadImgToView(String url, ImageView imageView) {
        if (clearIfEmpty(url, imageView)) return;
        Glide.with(imageView).load(url).dontAnimate().into(imageView);
    }

    public static void loadAvatarFramToView(String url, ImageView imageView) {
        if (clearIfEmpty(url, imageView)) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadNubleToView(String url, ImageView imageView) {
        if (clearIfEmpty(url, imageView)) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadBlurryToView(String url, ImageView imageView) {
        if (clearIfEmpty(url, imageView)) return;
        // The crop runs first, so only the visible region is blurred.
        Glide.with(imageView).load(url).transform(new CenterCrop(), new BlurTransformation()).into(imageView);
    }

    /**
     * Center-cropped with corners of radiusDp.
     */
    public static void loadRoundToView(String url, ImageView imageView, int radiusDp) {
        if (clearIfEmpty(url, imageView)) return;
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(px(imageView, radiusDp))).into(imageView);
    }

    /**
     * As loadRoundToView, but an empty URL leaves the view as it is.
     */
    public static void loadNoERoundToView(String url, ImageView imageView, int radiusDp) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(px(imageView, radiusDp))).into(imageView);
    }

    private static boolean clearIfEmpty(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels an in-flight request, which could otherwise land after the view was
            // blanked and show the old row's picture.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return true;
        }
        return false;
    }

    private static int px(ImageView view, int dp) {
        // Here 6dp at density 2.75 gives 16.5, which rounds to 17. Math.max keeps 0dp at 1px,
        // because RoundedCorners does not accept a zero radius.
        return Math.max(1, Math.round(dp * view.getResources().getDisplayMetrics().density));
    }

    /**
     * Blurs by scaling down to an eighth and running a box blur twice over the small bitmap.
     */
    static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.evtenix.peiwan.utils.GlideUtils.BlurTransformation";
        private static final int SCALE = 8;
        private static final int RADIUS = 4;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // An 800×600 source becomes 100×75. Math.max keeps sources smaller than 8px from
            // giving a zero size.
            int w = Math.max(1, toTransform.getWidth() / SCALE);
            int h = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap small = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            // The canvas is scaled by 1/8, so drawing the whole source at the origin fills the
            // small bitmap, and the filter flag smooths the downscale.
            canvas.scale(1f / SCALE, 1f / SCALE);
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            // Each pass blurs the rows and then the columns. Running it twice softens the square
            // look a single box blur leaves.
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, w, h, true);
                boxBlur(pixels, w, h, false);
            }
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            return small;
        }

        /**
         * Each row or column is copied into line first, so every average reads the original values
         * rather than ones this loop already rewrote. The window is RADIUS 4 either side, clipped
         * at the ends: i=0 averages indexes 0 to 4 (n=5), while an inner pixel averages 9.
         */
        private static void boxBlur(int[] px, int w, int h, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            int[] line = new int[len];
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < len; i++) {
                    line[i] = px[horizontal ? l * w + i : i * w + l];
                }
                for (int i = 0; i < len; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                        int c = line[k];
                        // Alpha is in the top byte, so >>> avoids the sign extension that >> would
                        // give for alpha of 128 or more.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    px[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Every instance counts as equal because none has its own settings, which matches
            // hashCode and the cache key built from the same ID.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }
    }
}
