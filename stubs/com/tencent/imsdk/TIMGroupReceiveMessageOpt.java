// Stand-in (stubs/) for the Tencent IM SDK v4 group receive option.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify;

    public long getValue() {
        return ordinal();
    }
}
