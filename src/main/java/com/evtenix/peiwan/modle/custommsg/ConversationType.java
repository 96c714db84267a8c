/*
 * TIMMsgModel matches these names against the IM type's name, so a renamed constant is never
 * matched.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 会话类型：单聊、群聊(直播间)、系统
 */
public enum ConversationType {
    C2C,
    Group,
    System
}
