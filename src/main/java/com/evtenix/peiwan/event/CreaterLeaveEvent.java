package com.evtenix.peiwan.event;

/*
        房主离开直播间
 */
public class CreaterLeaveEvent {

}
