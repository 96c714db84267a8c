/*
 * BaseEvent subclass with no data; its type is the whole message.
 */
package com.evtenix.peiwan.event;

public class EventMusicPlayCompletion extends BaseEvent {
}
