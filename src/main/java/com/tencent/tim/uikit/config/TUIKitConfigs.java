/*
 * Holds the IM SDK configuration, the emoji settings and the general settings as fields that start
 * out null. Each setter returns this so calls can be chained, and TUIKit.init stores an SDK config
 * built from the app id when none was set.
 */
package com.tencent.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

/**
 * Settings handed to TUIKit.init: the IM SDK configuration, the emoji and the general settings.
 */
public class TUIKitConfigs {

    /**
     * Stays null until set or until init fills it from the sdkAppId.
     */
    private TIMSdkConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    public TIMSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public TUIKitConfigs setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public CustomFaceConfig getCustomFaceConfig() {
        return customFaceConfig;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
