/*
 * Starts one-to-one voice and video calls with another user by chaining asynchronous server
 * checks, where each step starts only after the one before it succeeds. Both paths first refuse a
 * call to oneself. They then ask the server whether the friendship allows audio or video, and show
 * a friendship dialog when it does not. Voice then checks the microphone permission, call
 * eligibility and charging, fetches the target's profile and opens a chat room through RtcManager.
 * Video checks eligibility, then camera and microphone permissions, then charging; it then
 * requests a call channel, sends an IM call message and opens the call screen. Static dialog
 * references and denial flags are shared by every call made through this class.
 */
package com.evtenix.peiwan.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.dialog.BestFriendDialog;
import com.evtenix.peiwan.dialog.PremissionDialog;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.event.SendGiftMessageEvent;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCheckIsCharging;
import com.evtenix.peiwan.json.JsonRequestTarget;
import com.evtenix.peiwan.json.JsonRequestsBeastFriend;
import com.evtenix.peiwan.json.JsonRequestsDoCall;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.json.JsonRequestVideoCall;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.easypermission.EasyPermission;
import com.evtenix.peiwan.utils.easypermission.GrantResult;
import com.evtenix.peiwan.utils.easypermission.NextActionType;
import com.evtenix.peiwan.utils.easypermission.PermissionRequestListener;
import com.evtenix.peiwan.im.IMHelp;
import com.evtenix.peiwan.videoline.VideoLineCallActivity;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoLineCommon {
    /**
     * 语音会话
     *
     * @param context
     * @param userId
     */
    public static void callVoice(Activity context, String userId) {
        // Calling oneself is refused before any request is made. userId must be non-null, since
        // equals is called on it.
        if (userId.equals(SaveData.getInstance().id)) {
            ToastUtils.showShort("无法跟自己进行语音聊天");
            return;
        }
        // The server decides from the friendship between both users whether audio is allowed. Only
        // is_audio equal to the string "1" continues; any other value, including null, shows the
        // friendship dialog instead.
        Api.checkIsCanVideoOrVoice(userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestsBeastFriend jsonRequestsBeastFriend = new Gson().fromJson(s, JsonRequestsBeastFriend.class);
                if (jsonRequestsBeastFriend.getCode() == 1) {
                    JsonRequestsBeastFriend.DataBean data = jsonRequestsBeastFriend.getData();
                    if ("1".equals(data.getIs_audio())) {
                        toCheckVoicePermission(context, userId);
                    } else {
                        // The dialog is given the friendship level that audio needs. Confirming
                        // posts a SendGiftMessageEvent on the default EventBus, and the second
                        // button opens the friendship info page whose address comes from the init
                        // config.
                        BestFriendDialog bestFriendDialog = new BestFriendDialog(context, 5, data.getFriendship_level_audio());
                        bestFriendDialog.showCenter();
                        bestFriendDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                EventBus.getDefault().post(new SendGiftMessageEvent());
                            }

                            @Override
                            public void onReacMoreClickListener() {
                                WebViewActivity.openH5Activity(context, true, "了解密友", ConfigModel.getInitData().getApp_h5().getFriend_info());
                            }
                        });

                    }
                } else {
                    // A code other than 1 shows the server message and ends the flow.
                    ToastUtils.showShort(jsonRequestsBeastFriend.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error only runs the base handler, so the user sees no toast from this
                // step.
                super.onError(call, response, e);
            }
        });


    }

    /**
     * Reached after the microphone is granted; it asks the server whether a call of kind "1" is
     * allowed, where the video path uses "2". The overload below that takes an OTOUserModel is a
     * different step: it enters the room.
     */
    private static void toCallVoice(Activity context, String userId) {
        Api.checkIsCanCall(userId, "1", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVideoCall jsonRequestVideoCall = (JsonRequestVideoCall) JsonRequestVideoCall.getJsonObj(s, JsonRequestVideoCall.class);
                // isOk moves on to the charging check. Code 10002 is handled as a balance
                // shortfall by opening the recharge screen, and 10001 as bad login info by logging
                // out. Any other code just shows its message.
                if (jsonRequestVideoCall.isOk()) {
                    showVoicePayDialog(context, userId);
                } else if (jsonRequestVideoCall.getCode() == 10002) {
                    ToastUtils.showShort("余额不足，请先充值");
                    RechargeActivity.startRechargeActivity(context);

                } else if (jsonRequestVideoCall.getCode() == 10001) {
                    ToastUtils.showShort("登录信息错误");
                    LoginUtils.doLoginOut(context);

                } else {
                    ToastUtils.showShort(jsonRequestVideoCall.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request shows the generic interface error string from resources.
                ToastUtils.showShort(context.getResources().getString(R.string.interface_error));
            }
        });
    }

    /**
     * Asks whether the current user pays the target per minute. When is_need_charging is 1 the
     * user must confirm the price first; any other value goes straight to the room request. Either
     * way the is_free value from this response is carried forward.
     */
    private static void showVoicePayDialog(Activity context, String userId) {
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging jsonRequestCheckIsCharging = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (jsonRequestCheckIsCharging.getCode() == 1) {
                    if (jsonRequestCheckIsCharging.getIs_need_charging() == 1) {
                        EvteNixStyleTextDialog evteNixStyleTextDialog = new EvteNixStyleTextDialog(context);
                        // With a charging_coin of 10 the prompt reads
                        // 语音通话将消耗你10心币或友币/分钟，确定要与主播语音通话?. Cancelling only dismisses the dialog, so
                        // the flow stops there.
                        evteNixStyleTextDialog.setContent(new StringBuilder().append("语音通话将消耗你").append(jsonRequestCheckIsCharging.getCharging_coin()).append("心币或友币/分钟，确定要与主播语音通话?").toString(),"取消", "确定");
                        evteNixStyleTextDialog.show();
                        evteNixStyleTextDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                request1v1ChatRoom(context, userId,jsonRequestCheckIsCharging.getIs_free());
                            }

                            @Override
                            public void onCancleClickListener() {
                                evteNixStyleTextDialog.dismiss();
                            }
                        });
                    } else {
                        request1v1ChatRoom(context, userId,jsonRequestCheckIsCharging.getIs_free());


                    }


                } else {
                    ToastUtils.showShort(jsonRequestCheckIsCharging.getMsg());

                }

            }

        });
    }

    /**
     * 获取对方信息
     *
     * @param activity
     * @param userId
     */
    private static void request1v1ChatRoom(Activity activity, String userId,int Is_free) {
        // Fetches the target's home page data using the current user's id and token, then copies
        // the fields the chat room needs into a new OTOUserModel. A code other than 1 ends the
        // flow without any feedback.
        Api.getUserHomePageInfo(userId, SaveData.getInstance().id, SaveData.getInstance().token, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget jsonRequestTarget = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                if (jsonRequestTarget.getCode() == 1) {
                    TargetUserData targetUserData = jsonRequestTarget.getData();
                    OTOUserModel userInfo = new OTOUserModel();
                    userInfo.setId(targetUserData.getId());
                    userInfo.setSex(targetUserData.getSex());
                    userInfo.setUser_nickname(targetUserData.getUser_nickname());
                    userInfo.setIs_vip(targetUserData.getIs_vip());
                    userInfo.setAvatar(targetUserData.getAvatar());
                    userInfo.setLevel(targetUserData.getLevel());
                    userInfo.setIncome_level(targetUserData.getIncome_level());
                    userInfo.setSignature(targetUserData.getSignature());
                    userInfo.setIs_online(targetUserData.getIs_online());
                    userInfo.setProvince(targetUserData.getProvince());
                    userInfo.setCity(targetUserData.getCity());
                    userInfo.setIs_auth(targetUserData.getIs_auth());
                    // The per-minute charge stored on the model comes from the target's
                    // video_deduction turned into a string. The is_free value from the charging
                    // check is stored as is_need_charging.
                    userInfo.setCharging_coin(String.valueOf(targetUserData.getVideo_deduction()));
                    userInfo.setAudio_file(targetUserData.getAudio_file());
                    userInfo.setAudio_time(targetUserData.getAudio_time());
                    userInfo.setAge(targetUserData.getAge());
                    userInfo.setVisualize_name(targetUserData.getVisualize_name());
                    userInfo.setIs_need_charging(Is_free);
                    // Hands over to the overload that manages the RTC session.
                    toCallVoice(activity,userInfo);
                }
            }
        });
    }

    /**
     * Opens the one-to-one chat room, first dealing with any RTC session that is already active.
     */
    private static void toCallVoice(Activity activity, OTOUserModel otoUserModel) {
        // An unfinished OtoChatRoomActivity in the room blocks the new call. If the room is held
        // by a finishing activity, by no activity or by another activity type, that session is
        // left and replaced.
        if (RtcManager.isInRoom) {
            if (RtcManager.mActivity != null) {
                if (!RtcManager.mActivity.isFinishing() && RtcManager.mActivity instanceof OtoChatRoomActivity) {
                    ToastUtils.showShort("正在语音聊天中，请先退出当前聊天");
                    return;
                }
            }
            // The old channel is left before the new room is requested. The previous
            // RtcManager.mActivity is finished only after that request, and only if it is not
            // already finishing.
            RtcManager.leaveChannel();
            OtoChatRoomActivity.request1v1ChatRoom(activity, otoUserModel);
            if (RtcManager.mActivity != null) {
                if (!RtcManager.mActivity.isFinishing()) {
                    RtcManager.mActivity.finish();
                }
            }
        } else {
            OtoChatRoomActivity.request1v1ChatRoom(activity, otoUserModel);

        }
    }

    /**
     * 视频会话
     *
     * @param context
     * @param userId
     */
    public static void callVideo(Activity context, String userId, int callType) {
        // Same self-call guard as callVoice. callType is passed unchanged through the permission
        // and charging steps to the IM call message and the call screen.
        if (userId.equals(SaveData.getInstance().id)) {
            ToastUtils.showShort("无法跟自己进行视频聊天");
            return;
        }
        Api.checkIsCanVideoOrVoice(userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestsBeastFriend jsonRequestsBeastFriend = new Gson().fromJson(s, JsonRequestsBeastFriend.class);
                if (jsonRequestsBeastFriend.getCode() == 1) {
                    JsonRequestsBeastFriend.DataBean data = jsonRequestsBeastFriend.getData();
                    // Only is_video equal to "1" continues; otherwise the friendship dialog shows
                    // the level that video needs.
                    if ("1".equals(data.getIs_video())) {
                        toCheckCanVideo(context, userId, callType);
                    } else {
                        BestFriendDialog bestFriendDialog = new BestFriendDialog(context, 4, data.getFriendship_level_video());
                        bestFriendDialog.showCenter();
                        bestFriendDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                EventBus.getDefault().post(new SendGiftMessageEvent());
                            }

                            @Override
                            public void onReacMoreClickListener() {
                                WebViewActivity.openH5Activity(context, true, "了解密友", ConfigModel.getInitData().getApp_h5().getFriend_info());
                            }
                        });

                    }
                } else {
                    ToastUtils.showShort(jsonRequestsBeastFriend.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    /**
     * Unlike the voice path, eligibility of kind "2" is checked before permissions, so a refused
     * call never triggers a permission prompt.
     */
    private static void toCheckCanVideo(Activity context, String targetId, int callType) {
        Api.checkIsCanCall(targetId, "2", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVideoCall jsonRequestVideoCall = (JsonRequestVideoCall) JsonRequestVideoCall.getJsonObj(s, JsonRequestVideoCall.class);
                // Codes are handled as in the voice check: isOk goes on to permissions, 10002
                // opens recharge, 10001 logs out, and anything else shows the server message.
                if (jsonRequestVideoCall.isOk()) {
                    toCheckPermission(context, targetId, callType);
                } else if (jsonRequestVideoCall.getCode() == 10002) {
                    ToastUtils.showShort("余额不足，请先充值");
                    RechargeActivity.startRechargeActivity(context);

                } else if (jsonRequestVideoCall.getCode() == 10001) {
                    ToastUtils.showShort("登录信息错误");
                    LoginUtils.doLoginOut(context);

                } else {
                    ToastUtils.showShort(jsonRequestVideoCall.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(context.getResources().getString(R.string.interface_error));
            }
        });
    }

    /**
     * Same charging check as the voice path, but confirming, or a call that needs no charge, leads
     * to toCallVideo with the original callType.
     */
    private static void showVideoPayDialog(Activity context, String userId, int callType) {
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging jsonRequestCheckIsCharging = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (jsonRequestCheckIsCharging.getCode() == 1) {
                    if (jsonRequestCheckIsCharging.getIs_need_charging() == 1) {
                        EvteNixStyleTextDialog evteNixStyleTextDialog = new EvteNixStyleTextDialog(context);
                        evteNixStyleTextDialog.setContent(new StringBuilder().append("视频通话将消耗你").append(jsonRequestCheckIsCharging.getCharging_coin()).append("心币或友币/分钟，确定要与主播视频通话?").toString(), "取消", "确定");
                        evteNixStyleTextDialog.show();
                        evteNixStyleTextDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                toCallVideo(context, userId, callType);
                            }

                            @Override
                            public void onCancleClickListener() {
                                evteNixStyleTextDialog.dismiss();
                            }
                        });
                    } else {
                        toCallVideo(context, userId, callType);

                    }


                } else {
                    ToastUtils.showShort(jsonRequestCheckIsCharging.getMsg());

                }

            }

        });
    }

    /**
     * Shows a loading tip, asks the server for a video call channel, then announces the call to
     * the target over IM before opening the call screen. Every outcome dismisses the tip: the code
     * 1 path waits for the IM callback, while all other codes and network errors dismiss it at
     * once.
     */
    private static void toCallVideo(Activity activity, String targetId, int callType) {
        try {
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(activity).setIconType(1).setTipWord("正在接通...").create();
            tipDialog.show();
            // The try block only guards building the dialog and dispatching the request; the
            // callbacks run later, outside it.
            Api.requestVideoCall(targetId, "2", "0", new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("doCallToUser", s);
                    JsonRequestsDoCall jsonRequestsDoCall = JsonRequestsDoCall.getJsonObj(s);
                    if (jsonRequestsDoCall.getCode() == 1) {
                        // The call screen opens only after the IM message is delivered. A failed
                        // send shows a toast and starts nothing.
                        IMHelp.sendVideoCallMsg(jsonRequestsDoCall.getData(), targetId, callType, new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int i, String s) {
                                tipDialog.dismiss();
                                LogUtils.i("IM 一对一消息推送失败！");
                                ToastUtils.showLong("拨打通话失败！");

                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                                tipDialog.dismiss();
                                LogUtils.i("IM 一对一消息推送成功！");
                                toVideoLineActiviry(jsonRequestsDoCall, activity, callType);

                            }
                        });

                    } else if (jsonRequestsDoCall.getCode() == 10002) {
                        // Code 10002 opens the shared recharge dialog with the server message.
                        // Codes 10017, 10018 and 10019 only close the tip, with no message.
                        Common.showRechargeDialog(activity, jsonRequestsDoCall.getMsg());
                        tipDialog.dismiss();
                    } else if (jsonRequestsDoCall.getCode() == 10017) {
                        tipDialog.dismiss();
                    } else if (jsonRequestsDoCall.getCode() == 10018) {
                        tipDialog.dismiss();
                    } else if (jsonRequestsDoCall.getCode() == 10019) {
                        tipDialog.dismiss();
                    } else {
                        // Any other code is logged and shown to the user as a long toast.
                        tipDialog.dismiss();
                        LogUtils.i("拨打电话error:" + jsonRequestsDoCall.getMsg());
                        ToastUtils.showLong(jsonRequestsDoCall.getMsg());
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    tipDialog.dismiss();
                }
            });
        } catch (Exception e) {
            LogUtils.i("exception:" + e.toString());
        }

    }

    /**
     * Builds the call screen's intent from the server's call data. The target's id, nickname,
     * avatar and sex go into a UserModel, alongside the channel id, callType and video URL. The
     * extra names are plain strings, so whatever reads this intent must use the same spellings.
     */
    private static void toVideoLineActiviry(JsonRequestsDoCall jsonRequestsDoCall, Activity activity, int callType) {
        UserModel userModel = new UserModel();
        userModel.setId(jsonRequestsDoCall.getData().getTo_user_base_info().getId());
        userModel.setUser_nickname(jsonRequestsDoCall.getData().getTo_user_base_info().getUser_nickname());
        userModel.setAvatar(jsonRequestsDoCall.getData().getTo_user_base_info().getAvatar());
        userModel.setSex(jsonRequestsDoCall.getData().getTo_user_base_info().getSex());
        Intent intent = new Intent(activity, VideoLineCallActivity.class);
        intent.putExtra("CALL_USER_INFO", userModel);
        intent.putExtra("CALL_CHANNEL_ID", jsonRequestsDoCall.getData().getChannel_id());
        intent.putExtra("CALL_TYPE", callType);// 标记通话类型：如语音，视频...
        intent.putExtra("CALL_VIDEO_URL", jsonRequestsDoCall.getData().getVideo_url());
        activity.startActivity(intent);

    }

    /**
     * These fields are shared by all calls. Each permission dialog is kept so that a later cancel
     * does not stack another copy while one is still showing.
     */
    private static PremissionDialog premissionDialog;
    private static PremissionDialog voicePremissionDialog;
    /**
     * Each flag is set once a -1 result comes back and is never cleared in this class. From then
     * on its rationale handlers answer STOP instead of NEXT.
     */
    private static boolean isHavePerMiss, isHavevoicePerMiss;

    /**
     * 验证语音通话权限(在同意后再进行余额等判断)
     *
     * @param context
     * @param userId
     */
    public static void toCheckVoicePermission(Activity context, String userId) {
        // Voice needs only RECORD_AUDIO. When it is already granted, the call check runs at once.
        if (!EasyPermission.isPermissionGrant(context, Manifest.permission.RECORD_AUDIO)) {
            EasyPermission.with(context)
                    .addPermissions(Manifest.permission.RECORD_AUDIO)
                    .addRequestPermissionRationaleHandler(Manifest.permission.RECORD_AUDIO, (s, b, action) -> {
                        // Before any recorded denial, the rationale step answers NEXT so the
                        // request goes on; after one, it answers STOP.
                        if (isHavevoicePerMiss) {
                            action.next(NextActionType.STOP);
                        } else {
                            action.next(NextActionType.NEXT);
                        }

                    })
                    .request(new PermissionRequestListener() {
                        @Override
                        public void onGrant(Map<String, GrantResult> results) {
                            // Any permission with the value -1 records the denial and returns.
                            // Only when none is -1 does the call check proceed.
                            for (String permission : results.keySet()) {
                                if (results.get(permission).getValue() == -1) {
                                    isHavevoicePerMiss = true;
                                    return;
                                }
                            }
                            toCallVoice(context, userId);
                        }

                        @Override
                        public void onCancel(String permission) {
                            // A cancel while the explanation dialog is still showing does nothing,
                            // so repeated cancels do not open several dialogs.
                            if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) {
                                return;
                            }
                            voicePremissionDialog = new PremissionDialog(context, "语音聊天需要麦克风，请授权我们使用麦克风权限");
                            voicePremissionDialog.show();
                        }
                    });
        } else {
            toCallVoice(context, userId);
        }
    }

    /**
     * 验证视频通话权限(在同意后再进行余额等判断)
     *
     * @param context
     * @param userId
     */
    public static void toCheckPermission(Activity context, String userId, int callType) {
        // The permission request runs unless both CAMERA and RECORD_AUDIO are already granted.
        if (!EasyPermission.isPermissionGrant(context, Manifest.permission.CAMERA)
                || !EasyPermission.isPermissionGrant(context, Manifest.permission.RECORD_AUDIO)) {
            // Both permissions are requested together even if one is already granted. Their
            // rationale handlers share the single isHavePerMiss flag.
            EasyPermission.with(context)
                    .addPermissions(Manifest.permission.CAMERA)
                    .addPermissions(Manifest.permission.RECORD_AUDIO)
                    .addRequestPermissionRationaleHandler(Manifest.permission.CAMERA, (s, b, action) -> {
                        if (isHavePerMiss) {
                            action.next(NextActionType.STOP);
                        } else {
                            action.next(NextActionType.NEXT);
                        }
                    })
                    .addRequestPermissionRationaleHandler(Manifest.permission.RECORD_AUDIO, (s, b, action) -> {
                        if (isHavePerMiss) {
                            action.next(NextActionType.STOP);
                        } else {
                            action.next(NextActionType.NEXT);
                        }

                    })
                    .request(new PermissionRequestListener() {
                        @Override
                        public void onGrant(Map<String, GrantResult> results) {
                            // A -1 result for either permission ends the flow before charging;
                            // only a full grant reaches the pay dialog.
                            for (String permission : results.keySet()) {
                                if (results.get(permission).getValue() == -1) {
                                    isHavePerMiss = true;
                                    return;
                                }
                            }
                            showVideoPayDialog(context, userId, callType);
                        }

                        @Override
                        public void onCancel(String permission) {
                            // As on the voice path, a showing explanation dialog is reused rather
                            // than stacked.
                            if (premissionDialog != null && premissionDialog.isShowing()) {
                                return;
                            }
                            premissionDialog = new PremissionDialog(context, "视频聊天需要相机，麦克风，请授权我们使用相机，麦克风权限");
                            premissionDialog.show();
                        }
                    });
        } else {
            showVideoPayDialog(context, userId, callType);
        }
    }
}
