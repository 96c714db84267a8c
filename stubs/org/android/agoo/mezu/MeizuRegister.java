// Stand-in (stubs/) for the Umeng push Meizu channel registrar: accepted and ignored, as no vendor push service exists here.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
