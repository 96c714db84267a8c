package com.evtenix.peiwan.event;

/*
    视频通话推送 - 全局
 */
public class CuckooPushVideoCommonEvent {

}
