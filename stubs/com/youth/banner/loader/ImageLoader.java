// Replacement (stubs/) of youth Banner 1.4.x's ImageLoader: makes a page's ImageView; the app's subclass loads an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Loads path (one element of the list given to Banner.setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
