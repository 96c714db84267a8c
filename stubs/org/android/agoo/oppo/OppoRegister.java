// Stand-in (stubs/) for the Umeng push OPPO channel registrar: accepted and ignored, as no vendor push service exists here.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
