/*
 * BaseEvent subclass with no payload; receivers react to its type alone.
 */
package com.evtenix.peiwan.event;

public class EventHideInputLayput extends BaseEvent {
}
