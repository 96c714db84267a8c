// Stand-in (stubs/) for the Tencent IM SDK v4 offline-push listener (no offline push reaches this stand-in).
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
