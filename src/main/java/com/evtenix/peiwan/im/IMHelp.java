/*
 * Helpers for sending app-defined payloads and managing the blacklist through the IM SDK. sendIM
 * and sendC2CCustomMessage serialize any object to JSON with Gson, wrap the bytes in a custom
 * element and send it to a group or to one user. sendIM only logs the outcome, while
 * sendC2CCustomMessage also passes it to an optional listener. The blacklist helpers wrap a single
 * user ID in a one-element list. The video call helpers build call-start or call-end custom
 * messages and hand them to IMHelper.sendMsgC2C.
 */
package com.evtenix.peiwan.im;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evtenix.peiwan.json.RquestCallVideoData;
import com.evtenix.peiwan.modle.custommsg.CustomMsgVideoCall;
import com.evtenix.peiwan.modle.custommsg.CustomMsgVideoCallEnd;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

public class IMHelp {
    /**
     * 房间内消息发送
     *
     * @param object
     * @param sendID
     */
    public static void sendIM(Object object, final String sendID) {
        String bean = new Gson().toJson(object);

        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the platform default charset, which on Android is UTF-8.
        elem.setData(bean.getBytes());
        if (msg.addElement(elem) != 0) {
            return;
        }
        final TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, sendID);
        timConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {//发送消息失败
                Log.i("聊天发送", "onError: " + code);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                // bean is captured by the callback, so the success log shows the exact JSON that
                // was sent.
                Log.i("聊天发送", bean + "  peer:" + timConversation.getPeer());
            }
        });
    }


    /**
     * 点对点式发送消息
     *
     * @param userId
     * @param obj
     */
    public void sendC2CCustomMessage(@NonNull String userId, @NonNull Object obj, TIMValueCallBack<TIMMessage> listener) {
        String bean = new Gson().toJson(obj);
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(bean.getBytes());
        // When addElement returns nonzero the method returns before sending, so listener is never
        // called in that case.
        if (msg.addElement(elem) != 0) {
            return;
        }

        final TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        timConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {//发送消息失败
                Log.i("聊天发送", "onError: " + code);
                // listener may be null; the result is then only logged.
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                Log.i("聊天发送", bean + "  peer:" + timConversation.getPeer());
                if (listener != null) {
                    listener.onSuccess(msg);
                }
            }
        });
    }

    public static void addBlackUser(String userId, @NonNull TIMValueCallBack<List<TIMFriendResult>> back) {
        // The SDK call takes a list, so the single ID is wrapped in one, and the per-user results
        // arrive in back.
        List<String> list = new ArrayList<>();
        list.add(userId);
        TIMFriendshipManager.getInstance().addBlackList(list, back);
    }

    public static void deleteBlackUser(String userId, @NonNull TIMValueCallBack<List<TIMFriendResult>> back) {
        List<String> list = new ArrayList<>();
        list.add(userId);
        TIMFriendshipManager.getInstance().deleteBlackList(list, back);
    }

    /**
     * Sends the video call request callInfo of type callType to userId.
     */
    public static void sendVideoCallMsg(RquestCallVideoData callInfo, String userId, int callType, TIMValueCallBack<TIMMessage> listener) {
        CustomMsgVideoCall msg = new CustomMsgVideoCall();
        msg.setCallInfo(callInfo);
        msg.setCall_type(callType);
        // This goes through IMHelper, which returns early without calling listener when userId is
        // null or empty.
        IMHelper.sendMsgC2C(userId, msg, listener);
    }

    /**
     * Tells userId that the video call has ended.
     */
    public static void sendEndVideoCallMsg(String userId, TIMValueCallBack<TIMMessage> listener) {
        IMHelper.sendMsgC2C(userId, new CustomMsgVideoCallEnd(), listener);
    }
}
