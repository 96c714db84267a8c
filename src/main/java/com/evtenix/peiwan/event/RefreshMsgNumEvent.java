package com.evtenix.peiwan.event;

//刷新消息底部消息数字

public class RefreshMsgNumEvent {
}
