// Stand-in (stubs/) for the Tencent IM SDK v4 offline-push notification (data holder).
package com.tencent.imsdk;

public class TIMOfflinePushNotification {
    private TIMGroupReceiveMessageOpt groupReceiveMsgOpt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    public TIMOfflinePushNotification() {
    }

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return groupReceiveMsgOpt;
    }
}
