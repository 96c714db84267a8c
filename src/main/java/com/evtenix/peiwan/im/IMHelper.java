/*
 * Static wrappers over the IM SDK for conversations, group membership and sending CustomMsg
 * messages. Except for postMsgLocal, each method that takes an ID first checks it with
 * TextUtils.isEmpty. On a null or empty ID it returns early, giving null or nothing, and calls no
 * callback. SDK results are logged and then passed to an optional caller callback. quitGroup also
 * deletes the group conversation on success, and both send methods show a mute toast for two
 * specific error codes. postMsgLocal instead posts a model on the default EventBus, marked as a
 * local message sent by this user.
 */
package com.evtenix.peiwan.im;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.MsgModel;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class IMHelper {
    private static final String TAG = "IMHelper";

    /**
     * 获取C2C聊天会话
     *
     * @param userID
     */
    public static TIMConversation getConversationC2C(String userID) {
        if (TextUtils.isEmpty(userID)) {
            // Callers get null for an empty ID, so they must check the result before use.
            return null;
        }
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, userID);
    }


    /**
     * 获取房间聊天会话
     *
     * @param groupID
     */
    public static TIMConversation getConversationGroup(String groupID) {
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        return TIMManager.getInstance().getConversation(TIMConversationType.Group, groupID);
    }

    /**
     * 提交加群申请
     *
     * @param groupID
     * @param reason
     * @param callback
     */
    public static void applyJoinGroup(final String groupID, String reason, final TIMCallBack callback) {
        if (TextUtils.isEmpty(groupID)) {
            return;
        }
        // reason is passed through unchecked; only groupID is validated.
        TIMGroupManager.getInstance().applyJoinGroup(groupID, reason, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.i("applyJoinGroup error:" + groupID + "," + code + "," + desc);
                // callback may be null; the SDK result is then only logged.
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i("applyJoinGroup success:" + groupID);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 退出聊天群组
     *
     * @param groupID
     */
    public static void quitGroup(final String groupID, final TIMCallBack callback) {
        if (TextUtils.isEmpty(groupID)) {
            return;
        }
        LogUtils.i("退出群组");
        TIMGroupManager.getInstance().quitGroup(groupID, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.i("quitGroup error:" + groupID + "," + code + "," + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i("quitGroup success:" + groupID);
                // The conversation is removed only after the SDK confirms the quit, so a failed
                // quit keeps it.
                TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupID);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 删除C2C会话及本地消息
     *
     * @param userID 对方用户ID
     */
    public static void deleteConversationAndLocalMsgsC2C(String userID) {
        if (TextUtils.isEmpty(userID)) {
            return;
        }
        TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, userID);
    }

    public static void postMsgLocal(CustomMsg customMsg, String sendToId) {
        // If parseToMsgModel gives null, the private overload posts nothing.
        MsgModel msgModel = customMsg.parseToMsgModel();
        postMsgLocal(msgModel, sendToId);
    }

    private static void postMsgLocal(MsgModel msgModel, String sendToId) {
        // These flags mark the model as created locally by this user and tie it to the target
        // conversation before it goes out as an EImOnNewMessages event.
        if (msgModel != null) {
            msgModel.setLocalPost(true);
            msgModel.setSelf(true);
            msgModel.setConversationPeer(sendToId);
            EImOnNewMessages eImOnNewMessages = new EImOnNewMessages();
            eImOnNewMessages.msg = msgModel;
            EventBus.getDefault().post(eImOnNewMessages);
        }
    }

    public static void sendMsgGroup(String chatId, CustomMsg customMsg, final TIMValueCallBack<TIMMessage> callback) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        // The emptiness check above means getConversationGroup does not take its null branch here.
        getConversationGroup(chatId).sendMessage(customMsg.parseToTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.i("sendMsgGroup error:" + code + "," + desc);
                // Codes 10017 and 20012 both show the same short toast saying the user is muted,
                // and the callback still gets the error afterwards.
                if (code == 10017 || code == 20012) {
                    ToastUtils.showShort("你已被禁言");
                }
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }

    /**
     * Returns the TIMMessage built from customMsg at once, before the send completes, or null for
     * an empty userId; the outcome arrives later through callback.
     */
    public static TIMMessage sendMsgC2C(String userId, CustomMsg customMsg, final TIMValueCallBack<TIMMessage> callback) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        TIMConversation conversationPro = getConversationC2C(userId);
        TIMMessage message = customMsg.parseToTIMMessage();
        conversationPro.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.i("sendMsgC2C error:" + code + "," + desc);
                // Same mute toast handling as in sendMsgGroup.
                if (code == 10017 || code == 20012) {
                    ToastUtils.showShort("你已被禁言");
                }
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
        return message;
    }
}
