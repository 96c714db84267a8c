// Stand-in (stubs/) for the Umeng push Xiaomi channel registrar: accepted and ignored, as no vendor push service exists here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
