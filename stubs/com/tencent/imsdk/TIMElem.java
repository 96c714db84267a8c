// Stand-in (stubs/) for the Tencent IM SDK v4 message element base.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElem() {
    }

    public TIMElemType getType() {
        return type;
    }

    /** Attaches what a file-backed element carries once it is "uploaded"; 0 or an error code. */
    int prepare() {
        return BaseConstants.ERR_SUCC;
    }
}
