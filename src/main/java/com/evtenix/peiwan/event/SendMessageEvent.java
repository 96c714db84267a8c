/*
 * BaseEvent subclass with no payload; the type itself is the message.
 */
package com.evtenix.peiwan.event;

public class SendMessageEvent extends BaseEvent {
}
