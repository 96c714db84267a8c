/*
 * BaseEvent subclass with no fields; receivers react to its type alone.
 */
package com.evtenix.peiwan.event;

public class SendGiftMessageEvent extends BaseEvent {
}
