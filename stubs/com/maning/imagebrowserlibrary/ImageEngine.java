// Replacement (stubs/) of MNImageBrowser's ImageEngine: how the browser loads one image; the app implements it.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads url into imageView. progressView is visible while loading: hide it when done.
     * customImageView is always null in this replacement (no custom page layout).
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
