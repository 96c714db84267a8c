package com.evtenix.peiwan.utils;

import com.evtenix.peiwan.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events on the default EventBus.
 */
public class BGEventManage {

    public static void post(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
