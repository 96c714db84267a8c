/*
 * Event carrying a platform_name string. It can be set through the one-argument constructor or the
 * setter, while the no-argument constructor leaves it null.
 */
package com.evtenix.peiwan.event;

public class OfficialCertificationEvent {

    private String platform_name;

    public OfficialCertificationEvent() {

    }

    public OfficialCertificationEvent(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }
}
