package com.evtenix.peiwan.event;

/**
 * 关闭房间背景选择
 */
public class ColoseSelectRoomBgEvent extends BaseEvent {
}
