// Stand-in (stubs/) for the ShareSDK entry point: hands out the platforms by NAME.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private ShareSDK() {
    }

    /** The platform of that NAME, or null for a name that is not one of them. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        }
        return null;
    }
}
