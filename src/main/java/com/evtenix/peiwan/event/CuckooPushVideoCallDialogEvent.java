/*
 * Event carrying a public customMsg string, which is null until it is assigned.
 */
package com.evtenix.peiwan.event;

/*
    视频通话弹窗推送
 */
public class CuckooPushVideoCallDialogEvent {

    public String customMsg;
}
