/*
 * BaseEvent subclass with no data; receiving it is the signal.
 */
package com.evtenix.peiwan.event;

public class SendGiftEvent extends BaseEvent {
}
