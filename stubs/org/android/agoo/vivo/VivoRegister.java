// Stand-in (stubs/) for the Umeng push vivo channel registrar: accepted and ignored, as no vendor push service exists here.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
