package com.evtenix.peiwan.modle;

import java.io.Serializable;

/**
 * 私聊对象信息
 */
public class PrivateChatUserInfo implements Serializable {
}
