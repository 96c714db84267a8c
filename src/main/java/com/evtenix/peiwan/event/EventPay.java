/*
 * Event with no payload, and unlike many of these events it does not extend BaseEvent.
 */
package com.evtenix.peiwan.event;

public class EventPay {
}
