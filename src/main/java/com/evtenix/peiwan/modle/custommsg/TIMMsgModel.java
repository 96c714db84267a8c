/*
 * Turns an IM TIMMessage into a MsgModel. The constructor copies isSelf and the conversation, then
 * parseElements decodes the first custom element and falls back to plain text or image elements
 * when none decodes. MSG_CLASSES picks the CustomMsg subclass from the JSON type, and unmapped
 * types decode as the base class. For messages read from local history, the constructor also posts
 * an EImOnNewMessages event marked as local.
 */
package com.evtenix.peiwan.modle.custommsg;

import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.modle.CustomCancelRequestLinkMsg;
import com.evtenix.peiwan.modle.CustomClearRankMsg;
import com.evtenix.peiwan.modle.CustomEmojMsg;
import com.evtenix.peiwan.modle.CustomJoinRoomMsg;
import com.evtenix.peiwan.modle.CustomKickUserMsg;
import com.evtenix.peiwan.modle.CustomManagerOtherMic;
import com.evtenix.peiwan.modle.CustomRequestLinkMsg;
import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.CustomSetAdminMsg;
import com.evtenix.peiwan.modle.CustomShutUpMsg;
import com.evtenix.peiwan.modle.CustomShutUpVoiceMsg;
import com.evtenix.peiwan.modle.CustomSysMsg;
import com.evtenix.peiwan.modle.CustomToushiMsg;
import com.evtenix.peiwan.modle.CustomUpMic;
import com.evtenix.peiwan.modle.CustomUpdateRoomDetail;
import com.evtenix.peiwan.modle.CustomUserLeaveRoomMsg;
import com.evtenix.peiwan.modle.CustomWheatStatusMsg;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.msg.CustomHandUP1v1Chat;
import com.evtenix.peiwan.msg.CustomRequest1v1Chat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 从收到或本地读出的 IM 消息得到的消息模型。自定义元素按 JSON 中的 type 解析为对应的
 * CustomMsg 子类；没有自定义元素的文字、图片消息记为类型 0 和 101。图片消息的图片地址取自图片元素。
 */
public class TIMMsgModel extends MsgModel {

    /**
     * 自定义消息类型与消息类
     */
    private static final Map<Integer, Class<? extends CustomMsg>> MSG_CLASSES = new HashMap<>();

    static {
        // Some types share a class: 59 and 60 both decode to CustomUpMic, and 57 and 61 to
        // CustomManagerOtherMic. parseCustomData keeps the JSON type, so each pair stays
        // distinguishable. A new custom message needs an entry here, or it decodes as plain
        // CustomMsg and loses its own fields.
        MSG_CLASSES.put(0, CustomMsgText.class);
        MSG_CLASSES.put(1, CustomSendGiftMsg.class);
        MSG_CLASSES.put(4, CustomShutUpMsg.class);
        MSG_CLASSES.put(5, CustomJoinRoomMsg.class);
        MSG_CLASSES.put(6, CustomUserLeaveRoomMsg.class);
        MSG_CLASSES.put(7, CustomMsgCreaterLeaveRoom.class);
        MSG_CLASSES.put(25, CustomMsgPrivateGift.class);
        MSG_CLASSES.put(41, CustomSysMsg.class);
        MSG_CLASSES.put(47, CustomUpdateRoomDetail.class);
        MSG_CLASSES.put(48, CustomMsgChangeRoomType.class);
        MSG_CLASSES.put(55, CustomRequestLinkMsg.class);
        MSG_CLASSES.put(56, CustomCancelRequestLinkMsg.class);
        MSG_CLASSES.put(57, CustomManagerOtherMic.class);
        MSG_CLASSES.put(59, CustomUpMic.class);
        MSG_CLASSES.put(60, CustomUpMic.class);
        MSG_CLASSES.put(61, CustomManagerOtherMic.class);
        MSG_CLASSES.put(62, CustomWheatStatusMsg.class);
        MSG_CLASSES.put(63, CustomKickUserMsg.class);
        MSG_CLASSES.put(64, CustomSetAdminMsg.class);
        MSG_CLASSES.put(65, CustomShutUpVoiceMsg.class);
        MSG_CLASSES.put(66, CustomEmojMsg.class);
        MSG_CLASSES.put(92, CustomClearRankMsg.class);
        MSG_CLASSES.put(93, CustomRequest1v1Chat.class);
        MSG_CLASSES.put(94, CustomHandUP1v1Chat.class);
        MSG_CLASSES.put(95, CustomMsgVideoCall.class);
        MSG_CLASSES.put(96, CustomMsgVideoCallEnd.class);
        MSG_CLASSES.put(97, CustomMsgCloseVideo.class);
        MSG_CLASSES.put(101, CustomMsgImage.class);
        MSG_CLASSES.put(104, CustomToushiMsg.class);
    }

    private TIMMessage timMessage;
    private boolean isNew;

    /**
     * @param isNew       是否为新收到的消息
     * @param isReadLocal 是否为从本地记录读出的消息；是则作为本地消息(不播放动画)再次发出 EImOnNewMessages
     */
    public TIMMsgModel(TIMMessage timMessage, boolean isNew, boolean isReadLocal) {
        this.timMessage = timMessage;
        this.isNew = isNew;
        // Copied before parsing so that the event posted below already carries it.
        setSelf(timMessage.isSelf());
        TIMConversation conversation = timMessage.getConversation();
        // A message without a conversation keeps a null peer and a null conversation type.
        if (conversation != null) {
            setConversationPeer(conversation.getPeer());
            // Matched by enum name. An IM type whose name has no counterpart in ConversationType
            // leaves conversationType null.
            if (conversation.getType() != null) {
                for (ConversationType type : ConversationType.values()) {
                    if (type.name().equals(conversation.getType().name())) {
                        setConversationType(type);
                    }
                }
            }
        }
        // Must run before the event below, because listeners read the decoded CustomMsg.
        parseElements();
        // readLocal is set before posting so that listeners see it. Nothing is posted for an
        // undecodable message, or when isReadLocal is false.
        if (isReadLocal && getCustomMsg() != null) {
            getCustomMsg().setReadLocal(true);
            EImOnNewMessages event = new EImOnNewMessages();
            event.msg = this;
            event.isReadLocal = true;
            EventBus.getDefault().post(event);
        }
    }

    private void parseElements() {
        CustomMsg customMsg = null;
        TIMTextElem textElem = null;
        TIMImageElem imageElem = null;
        // Only the first custom element is decoded. With several text or image elements, the last
        // one seen is kept.
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            if (elem instanceof TIMCustomElem) {
                if (customMsg == null) {
                    customMsg = parseCustomData(((TIMCustomElem) elem).getData());
                }
            } else if (elem instanceof TIMTextElem) {
                textElem = (TIMTextElem) elem;
            } else if (elem instanceof TIMImageElem) {
                imageElem = (TIMImageElem) elem;
            }
        }
        // Text beats image when a message has both and no custom element decodes.
        if (customMsg == null && textElem != null) {
            CustomMsgText text = new CustomMsgText();
            text.setText(textElem.getText());
            customMsg = senderOnly(text);
        }
        if (customMsg == null && imageElem != null) {
            customMsg = senderOnly(new CustomMsgImage());
        }
        // Also applies to a decoded custom type-101 message, which is how a CustomMsgImage sent
        // with an image element gets its URL. Only the first image in the list is read, and its
        // size is cast to int.
        if (customMsg instanceof CustomMsgImage && imageElem != null && !imageElem.getImageList().isEmpty()) {
            TIMImage image = imageElem.getImageList().get(0);
            CustomMsgImage msgImage = (CustomMsgImage) customMsg;
            msgImage.setUrl(image.getUrl());
            msgImage.setWidth((int) image.getWidth());
            msgImage.setHeight((int) image.getHeight());
        }
        // With nothing decoded, customMsg stays unset and the type stays -1.
        if (customMsg != null) {
            setCustomMsg(customMsg);
            setCustomMsgType(customMsg.getType());
        }
    }

    /**
     * IM 自带的文字、图片消息：发送者只知道 id
     */
    private CustomMsg senderOnly(CustomMsg customMsg) {
        // The IM sender id goes into id only. getUser_id still returns it through UserModel's
        // fallback.
        UserModel sender = new UserModel();
        sender.setId(timMessage.getSender());
        customMsg.setSender(sender);
        return customMsg;
    }

    /**
     * Example: {"type":59} becomes a CustomUpMic with type 59. {"type":3} has no entry and becomes
     * a base CustomMsg with type 3. JSON without type becomes a CustomMsg with type -1; without
     * the setType call it would read as 0, the text type. Null data returns null, and so does any
     * RuntimeException, which covers non-JSON bytes, a non-object root and a non-numeric type.
     */
    private static CustomMsg parseCustomData(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            String json = new String(data, CustomMsg.CHARSET);
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            int type = obj.has("type") ? obj.get("type").getAsInt() : -1;
            Class<? extends CustomMsg> cls = MSG_CLASSES.get(type);
            CustomMsg customMsg = new Gson().fromJson(obj, cls != null ? cls : CustomMsg.class);
            customMsg.setType(type);
            return customMsg;
        } catch (RuntimeException e) {
            //不是 JSON 的自定义数据
            return null;
        }
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    /**
     * Returned exactly as passed to the constructor; nothing here derives it.
     */
    public boolean isNew() {
        return isNew;
    }
}
