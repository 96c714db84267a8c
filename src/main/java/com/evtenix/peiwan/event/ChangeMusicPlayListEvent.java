package com.evtenix.peiwan.event;

/**
 * 修改直播间歌曲列表
 */
public class ChangeMusicPlayListEvent extends BaseEvent {
}
