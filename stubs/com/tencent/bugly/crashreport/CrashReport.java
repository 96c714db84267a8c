// Stand-in (stubs/) for the Bugly crash reporter: set-up is accepted; crashes are left to the platform and nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
