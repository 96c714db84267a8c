/*
 * BaseEvent subclass with no payload; its type alone is the signal.
 */
package com.evtenix.peiwan.event;

public class RefreshHomePageInfoEvent extends BaseEvent {
}
