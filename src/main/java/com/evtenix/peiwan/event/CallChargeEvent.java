package com.evtenix.peiwan.event;

/**
 * 通话计费事件
 */
public class CallChargeEvent extends BaseEvent {
}
