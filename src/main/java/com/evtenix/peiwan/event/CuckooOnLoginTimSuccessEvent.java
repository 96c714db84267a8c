package com.evtenix.peiwan.event;

/*
    im账号登陆成功时
 */
public class CuckooOnLoginTimSuccessEvent {

}
