package com.evtenix.peiwan.event;

/**
 * Refresh chatList
 */
public class RefreshMsgChatBackEvent {
}
