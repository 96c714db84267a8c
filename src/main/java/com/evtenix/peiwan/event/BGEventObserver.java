/*
 * Single-method callback contract for objects that are handed BaseEvent instances.
 */
package com.evtenix.peiwan.event;

/**
 * 事件观察者
 */
public interface BGEventObserver {
    public void onEventMainThread(BaseEvent event);
}
