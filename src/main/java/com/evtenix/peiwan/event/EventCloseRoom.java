package com.evtenix.peiwan.event;

/**
 * 房主关闭视频/语音通话
 */
public class EventCloseRoom {
}
