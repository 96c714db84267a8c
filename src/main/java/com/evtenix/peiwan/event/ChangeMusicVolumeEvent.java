/*
 * Event holding one isUp flag for a volume change; it defaults to false.
 */
package com.evtenix.peiwan.event;

/**
 * 音量调整
 *
 */

public class ChangeMusicVolumeEvent {

    private boolean isUp;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }
}
