package com.tencent.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMMessage;

import java.util.UUID;

/**
 * One chat message as the kit shows it: the SDK message, its kind, the summary or text kept in
 * extra, and the display state.
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 1;
    public static final int MSG_TYPE_AUDIO = 2;
    /**
     * A kit custom message, told apart by its extra tag such as "[礼物消息]".
     */
    public static final int MSG_TYPE_CUSTOM = 3;
    /**
     * An app gift message, whose data carries from_msg and prop_icon.
     */
    public static final int MSG_TYPE_GIFT = 4;
    /**
     * Any other app custom message, shown as a fixed item.
     */
    public static final int MSG_TYPE_ROOM = 5;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private final String id = UUID.randomUUID().toString();
    private TIMMessage timMessage;
    private int msgType;
    private int status = MSG_STATUS_SEND_SUCCESS;
    private Object extra;
    private boolean self;
    private boolean read;
    private boolean showAnimation;
    private long msgTime;
    private String fromUser;
    private String dataPath;
    private Uri dataUri;
    private int duration;

    public String getId() {
        return id;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    /**
     * Seconds since the epoch.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    /**
     * Length of a voice message in seconds.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
