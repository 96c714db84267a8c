/*
 * Event with no fields; its type alone serves as the signal.
 */
package com.evtenix.peiwan.event;

public class EUpdateShopMessages {
}
