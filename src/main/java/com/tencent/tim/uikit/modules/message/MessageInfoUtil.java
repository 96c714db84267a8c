package com.tencent.tim.uikit.modules.message;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.tim.uikit.utils.FileUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the messages the chat page sends and turns received SDK messages into MessageInfo.
 */
public class MessageInfoUtil {

    public static final String SUMMARY_IMAGE = "[图片]";
    public static final String SUMMARY_AUDIO = "[语音]";

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        MessageInfo info = newSelfMessage(elem, MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /**
     * An image message for the picked uri. The image is sent as the file it points to;
     * compressed is the sender's wish for a smaller copy, which the SDK makes when it uploads.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = FileUtil.getPathFromUri(uri);
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        MessageInfo info = newSelfMessage(elem, MessageInfo.MSG_TYPE_IMAGE);
        info.setDataUri(uri);
        info.setDataPath(path);
        info.setExtra(SUMMARY_IMAGE);
        return info;
    }

    /**
     * @param duration length in milliseconds
     */
    public static MessageInfo buildAudioMessage(String path, int duration) {
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration / 1000);
        MessageInfo info = newSelfMessage(elem, MessageInfo.MSG_TYPE_AUDIO);
        info.setDataPath(path);
        info.setDuration(duration / 1000);
        info.setExtra(SUMMARY_AUDIO);
        return info;
    }

    /**
     * A custom message carrying data, with description as its tag (such as "[礼物消息]"). The
     * tag travels as the element's description, so the receiver shows it the same way.
     */
    public static MessageInfo buildCustomMessage(String data, String description) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(description);
        MessageInfo info = newSelfMessage(elem, MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(description);
        return info;
    }

    private static MessageInfo newSelfMessage(TIMElem elem, int type) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setMsgType(type);
        info.setSelf(true);
        info.setRead(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> messages) {
        List<MessageInfo> infos = new ArrayList<>();
        if (messages == null) {
            return infos;
        }
        for (TIMMessage message : messages) {
            MessageInfo info = TIMMessage2MessageInfo(message);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * The kind comes from the first element. Null for a message with no element or of a kind
     * the chat page does not show.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = message.getElement(0);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setSelf(message.isSelf());
        info.setRead(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.timestamp());
        TIMElemType type = elem.getType();
        if (type == TIMElemType.Text) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (type == TIMElemType.Image) {
            TIMImageElem image = (TIMImageElem) elem;
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setDataPath(!TextUtils.isEmpty(image.getPath()) || image.getImageList().isEmpty()
                    ? image.getPath() : image.getImageList().get(0).getUrl());
            info.setExtra(SUMMARY_IMAGE);
        } else if (type == TIMElemType.Sound) {
            TIMSoundElem sound = (TIMSoundElem) elem;
            info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
            info.setDataPath(sound.getPath());
            info.setDuration((int) sound.getDuration());
            info.setExtra(SUMMARY_AUDIO);
        } else if (type == TIMElemType.Custom) {
            TIMCustomElem custom = (TIMCustomElem) elem;
            String desc = custom.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(desc);
            } else {
                classifyAppCustomMessage(info, custom.getData());
            }
        } else {
            return null;
        }
        return info;
    }

    /**
     * Custom messages without a tag come from the app's own message classes: gifts carry a
     * prop_icon, call requests types 93 to 96; everything else is shown as a fixed item.
     */
    private static void classifyAppCustomMessage(MessageInfo info, byte[] data) {
        JSONObject json = null;
        int type = 0;
        try {
            json = JSON.parseObject(data == null ? "" : new String(data, StandardCharsets.UTF_8));
            type = json != null ? json.getIntValue("type") : 0;
        } catch (Exception ignored) {
        }
        if (json != null && json.containsKey("prop_icon")) {
            info.setMsgType(MessageInfo.MSG_TYPE_GIFT);
            info.setExtra("[礼物消息]");
        } else if (type >= 93 && type <= 96) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("[通话消息]");
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_ROOM);
            info.setExtra("[自定义消息]");
        }
    }
}
