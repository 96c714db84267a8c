/*
 * Event carrying one CustomMsgCloseVideo in a public field, null until it is set.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.CustomMsgCloseVideo;

/**
 * 关闭音/视频连线
 */

public class EImOnCloseVideoLine {

    public CustomMsgCloseVideo customMsgCloseVideo;

}
