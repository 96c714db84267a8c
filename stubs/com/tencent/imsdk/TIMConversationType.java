// Stand-in (stubs/) for the Tencent IM SDK v4 conversation type.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System;

    public int value() {
        return ordinal();
    }
}
