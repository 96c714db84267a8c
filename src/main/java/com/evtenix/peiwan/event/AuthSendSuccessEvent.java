package com.evtenix.peiwan.event;

/*
    认证提交成功
 */
public class AuthSendSuccessEvent {

}
