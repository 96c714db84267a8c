// Stand-in (stubs/) for the Tencent IM SDK v4 SDK configuration (values kept; there is no SDK log).
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    private int logLevel;
    private boolean logPrintEnabled = true;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public TIMSdkConfig enableLogPrint(boolean enabled) {
        this.logPrintEnabled = enabled;
        return this;
    }
}
