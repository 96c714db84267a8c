/*
 * Event class with no fields and no BaseEvent parent; its type is the signal.
 */
package com.evtenix.peiwan.event;

public class LocalEvent {
}
