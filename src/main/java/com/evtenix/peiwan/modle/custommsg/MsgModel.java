/*
 * Holds one message for display: the decoded CustomMsg and its type, the conversation, whether the
 * current user sent it, and whether it was only delivered locally. CustomMsg.parseToMsgModel fills
 * only the message and type. TIMMsgModel also fills the conversation fields and isSelf from an IM
 * message.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 一条消息：自定义消息内容及其类型、会话、是否自己发送、是否仅本地投递
 */
public class MsgModel {

    private CustomMsg customMsg;
    /**
     * Stays -1 when TIMMsgModel decodes nothing. It is also -1 for custom JSON without a type
     * field.
     */
    private int customMsgType = -1;
    private ConversationType conversationType;
    private String conversationPeer;
    private boolean isSelf;
    private boolean isLocalPost;

    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    public void setCustomMsg(CustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    public int getCustomMsgType() {
        return customMsgType;
    }

    public void setCustomMsgType(int customMsgType) {
        this.customMsgType = customMsgType;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationPeer() {
        return conversationPeer;
    }

    public void setConversationPeer(String conversationPeer) {
        this.conversationPeer = conversationPeer;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isLocalPost() {
        return isLocalPost;
    }

    public void setLocalPost(boolean localPost) {
        isLocalPost = localPost;
    }
}
