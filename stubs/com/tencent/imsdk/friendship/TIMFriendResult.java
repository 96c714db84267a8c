// Stand-in (stubs/) for the Tencent IM SDK v4 per-user result of a friendship operation (data holder).
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private String identifier = "";
    private int resultCode;
    private String resultInfo = "";

    public TIMFriendResult() {
    }

    /** Filled by the in-memory IM. */
    public TIMFriendResult(String identifier, int resultCode, String resultInfo) {
        this.identifier = identifier == null ? "" : identifier;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo == null ? "" : resultInfo;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    @Override
    public String toString() {
        return "TIMFriendResult{identifier=" + identifier + ", resultCode=" + resultCode + ", resultInfo=" + resultInfo + "}";
    }
}
