/*
 * Event with no fields; its class alone tells receivers what happened.
 */
package com.evtenix.peiwan.event;

public class CuckooOnTouchShortVideoChangeEvent {

}
