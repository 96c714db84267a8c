// Stand-in (stubs/) for the Tencent IM SDK v4 message element type.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, GroupSystem, SNSTips, ProfileTips, Video;

    public int value() {
        return ordinal();
    }
}
