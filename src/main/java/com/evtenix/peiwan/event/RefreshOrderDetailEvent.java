package com.evtenix.peiwan.event;

/**
 * 刷新订单详情页面
 */
public class RefreshOrderDetailEvent {
}
