/*
 * BaseEvent subclass with no fields; receiving it is the signal.
 */
package com.evtenix.peiwan.event;

public class EventPauseMusic extends BaseEvent {
}
