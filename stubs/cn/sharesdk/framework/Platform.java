// Stand-in (stubs/) for a ShareSDK share platform: no traffic leaves this machine, so every share completes at once for the platform picked, answering onComplete on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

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

    /** Answers onComplete(this, ACTION_SHARE, ...): the share is taken as done for this platform, with no result data. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_SHARE, new HashMap<>()));
    }
}
