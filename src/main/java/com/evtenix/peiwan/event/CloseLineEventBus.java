package com.evtenix.peiwan.event;

/**
 * 关闭视频，语音连线
 */

public class CloseLineEventBus {
}
