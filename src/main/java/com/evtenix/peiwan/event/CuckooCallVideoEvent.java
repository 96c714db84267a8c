/*
 * Event carrying one public int type field, which stays zero unless it is assigned.
 */
package com.evtenix.peiwan.event;

/*
    视频通话 - 等待接听时的状态
 */
public class CuckooCallVideoEvent {

    public int type;
}
