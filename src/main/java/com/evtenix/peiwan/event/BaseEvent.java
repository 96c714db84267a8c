package com.evtenix.peiwan.event;

/**
 * 事件总线基本父类
 */
public class BaseEvent {
}
