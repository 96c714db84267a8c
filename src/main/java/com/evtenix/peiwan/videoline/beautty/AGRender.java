package com.evtenix.peiwan.videoline.beautty;

import cn.tillusory.sdk.TiSDKManager;

/**
 * Hands the call's camera frames to the beauty SDK; init gives it the SDK to render with.
 */
public class AGRender {

    private static TiSDKManager tiSDKManager;

    public static void init(TiSDKManager manager) {
        tiSDKManager = manager;
    }

    public static TiSDKManager getTiSDKManager() {
        return tiSDKManager;
    }
}
