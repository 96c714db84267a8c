package com.evtenix.peiwan.event;

/**
 * 提现事件
 */
public class CuckooCashEvent extends BaseEvent {
}
