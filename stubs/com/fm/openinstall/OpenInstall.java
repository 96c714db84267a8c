// Stand-in (stubs/) for the OpenInstall install-attribution SDK: set-up is accepted; no install data exists here and nothing is sent.
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {
    private OpenInstall() {
    }

    public static void init(Context context) {
    }
}
