/*
 * Event class with no fields; its type is the only information it carries.
 */
package com.evtenix.peiwan.event;

public class RefreshMusicEvent {
}
