// Stand-in (stubs/) for the ShareSDK WeChat platform (see Platform: shares answer onComplete).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
