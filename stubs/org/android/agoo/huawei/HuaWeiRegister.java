// Stand-in (stubs/) for the Umeng push Huawei channel registrar: accepted and ignored, as no vendor push service exists here.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
