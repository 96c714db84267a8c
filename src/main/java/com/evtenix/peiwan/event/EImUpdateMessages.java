/*
 * Event with no payload; receivers act on its type and nothing else.
 */
package com.evtenix.peiwan.event;

public class EImUpdateMessages {
}
