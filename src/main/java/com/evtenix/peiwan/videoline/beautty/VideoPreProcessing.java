package com.evtenix.peiwan.videoline.beautty;

/**
 * Switch of the beauty processing of the call's camera frames (through AGRender).
 */
public class VideoPreProcessing {

    private boolean enabled;

    public void enablePreProcessing(boolean enable) {
        enabled = enable && AGRender.getTiSDKManager() != null;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
