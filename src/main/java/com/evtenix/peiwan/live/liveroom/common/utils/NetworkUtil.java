/*
 * Answers whether the device has a connected network, and whether that network is Wi-Fi, both from
 * the active network that ConnectivityManager reports.
 */
package com.evtenix.peiwan.live.liveroom.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network gives false here, while isNetworkConnected gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which both checks read as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
