// Stand-in (stubs/) for the DKVideoPlayer log helper.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
