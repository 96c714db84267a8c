package com.evtenix.peiwan.api;

import android.text.TextUtils;

/**
 * Checks on addresses that come back from the server.
 */
public class ApiUtils {

    /**
     * An address is usable when it is not empty; relative ones are completed by the caller.
     */
    public static boolean isTrueUrl(String url) {
        return !TextUtils.isEmpty(url);
    }
}
