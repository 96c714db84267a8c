/*
 * Base of every custom IM message. parseToTIMMessage writes its fields, and those of the subclass
 * in use, as JSON into a TIMCustomElem; TIMMsgModel reads them back and picks the subclass from
 * type. Subclasses set their type in the constructor and add payload fields. parseToMsgModel wraps
 * a message for local display without going through IM.
 */
package com.evtenix.peiwan.modle.custommsg;

import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.Charset;

/**
 * 自定义 IM 消息：type 为消息类型，sender 为发送者，user 为消息针对的用户。
 * 以 JSON 放进 TIMCustomElem 收发，类型与子类的对应见 TIMMsgModel。
 */
public class CustomMsg {

    /**
     * Shared with TIMMsgModel so that encoding and decoding use the same charset.
     */
    static final Charset CHARSET = Charset.forName("UTF-8");

    private int type;
    private UserModel sender;
    private UserModel user;
    private String msg_content;
    //从本地消息记录读出的消息，不再播放动画
    private transient boolean readLocal;

    /**
     * 发送者为当前登录用户
     */
    public CustomMsg() {
        // Gson also runs this no-argument constructor when decoding. A received message whose JSON
        // has no sender therefore keeps the local user as sender.
        sender = SaveData.getInstance().getUserInfo();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserModel getSender() {
        return sender;
    }

    public void setSender(UserModel sender) {
        this.sender = sender;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public boolean isReadLocal() {
        return readLocal;
    }

    public void setReadLocal(boolean readLocal) {
        this.readLocal = readLocal;
    }

    /**
     * 带文字的消息在子类中保存文字
     */
    public String getText() {
        return null;
    }

    public void setText(String text) {
    }

    /**
     * 转为一条带自定义元素的 IM 消息
     */
    public TIMMessage parseToTIMMessage() {
        TIMCustomElem elem = new TIMCustomElem();
        // toJson(this) serializes the runtime class, so subclass fields are included. readLocal is
        // transient and is never sent.
        elem.setData(new Gson().toJson(this).getBytes(CHARSET));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    /**
     * 转为本地消息模型，用于不经过 IM 直接显示
     */
    public MsgModel parseToMsgModel() {
        // Conversation type, peer and isSelf are left unset.
        MsgModel model = new MsgModel();
        model.setCustomMsg(this);
        model.setCustomMsgType(type);
        return model;
    }
}
