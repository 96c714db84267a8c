/*
 * Five named event kinds; their order fixes each constant's ordinal.
 */
package com.evtenix.peiwan.ui.common;

public  enum   Event {
    NOTIFY,
    INFO,
    APPLY,
    ERR,
    NOTIFY_MSG,

}
