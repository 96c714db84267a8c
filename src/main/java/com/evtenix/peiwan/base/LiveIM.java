package com.evtenix.peiwan.base;

import com.evtenix.peiwan.im.IMHelper;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * IM of one screen: the room group it joined and the last user it wrote to. Custom messages go out
 * through IMHelper.
 */
public class LiveIM {

    /**
     * IM error code for a group the user is already a member of.
     */
    private static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    public interface OnGroupMsgSentListener {
        void onGroupMsgSent(CustomMsg msg);
    }

    private String groupId;
    private String lastC2CPeer;
    private OnGroupMsgSentListener onGroupMsgSentListener;

    /**
     * Joins groupId; later group messages go there. Being a member already counts as joined.
     */
    public void joinGroup(String groupId, final TIMCallBack callback) {
        this.groupId = groupId;
        IMHelper.applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == ERR_ALREADY_GROUP_MEMBER) {
                    onSuccess();
                } else if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Sends msg to the joined group. The sent message is also handed to the listener, since the IM
     * service does not deliver a message back to its sender.
     */
    public void sendGroupMsg(final CustomMsg msg, final TIMValueCallBack<TIMMessage> callback) {
        IMHelper.sendMsgGroup(groupId, msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (onGroupMsgSentListener != null) {
                    onGroupMsgSentListener.onGroupMsgSent(msg);
                }
                if (callback != null) {
                    callback.onSuccess(timMessage);
                }
            }
        });
    }

    public void sendC2CMsg(CustomMsg msg, String userId, TIMValueCallBack<TIMMessage> callback) {
        lastC2CPeer = userId;
        IMHelper.sendMsgC2C(userId, msg, callback);
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The user of the last one-to-one message, or null.
     */
    public String getLastC2CPeer() {
        return lastC2CPeer;
    }

    public void setOnGroupMsgSentListener(OnGroupMsgSentListener listener) {
        this.onGroupMsgSentListener = listener;
    }
}
