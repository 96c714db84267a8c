// Stand-in (stubs/) for the Tencent IM SDK v4 friend entry (the in-memory IM has no friends to list).
package com.tencent.imsdk.friendship;

import java.io.Serializable;

public class TIMFriend implements Serializable {
    private String identifier = "";

    public TIMFriend() {
    }

    public String getIdentifier() {
        return identifier;
    }
}
