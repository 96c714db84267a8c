package com.evtenix.peiwan.manage;

import android.text.TextUtils;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;

/**
 * Server address of the app. It is a setting: the system property {@code peiwan.server} when set,
 * else the string resource {@code server_url}. Api builds every request path on it.
 */
public class AppConfig {

    public static String MAIN_URL = serverUrl();

    private static String serverUrl() {
        String url = System.getProperty("peiwan.server");
        if (TextUtils.isEmpty(url) && CuckooApplication.getInstances() != null) {
            url = CuckooApplication.getInstances().getString(R.string.server_url);
        }
        // A trailing slash is dropped, so paths starting with "/" join cleanly.
        if (url != null && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url == null ? "" : url;
    }
}
