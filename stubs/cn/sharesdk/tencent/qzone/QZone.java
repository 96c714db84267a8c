// Stand-in (stubs/) for the ShareSDK QZone platform (see Platform: shares answer onComplete).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
