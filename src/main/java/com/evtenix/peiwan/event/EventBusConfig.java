/*
 * Holds SOUND_FEED_RECORD_FINISH, a shared int event code, as a compile-time constant.
 */
package com.evtenix.peiwan.event;

public class EventBusConfig {

    public final static int SOUND_FEED_RECORD_FINISH = 200029;
}
