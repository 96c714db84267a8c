// Stand-in (stubs/) for a ShareSDK share platform: no platform app or host is reachable here, so every share answers onError on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private int shareType;
        private String title;
        private String url;
        private String imageUrl;

        public ShareParams() {
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Answers onError(this, ACTION_SHARE, ...): the platform's app is not on this device and its host cannot be reached. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_SHARE,
                new IllegalStateException(getName() + " is not available on this device")));
    }
}
