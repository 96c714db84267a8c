package com.evtenix.peiwan.base;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.event.CallChargeEvent;
import com.evtenix.peiwan.event.EImOnAllMessage;
import com.evtenix.peiwan.msg.CustomHandUP1v1Chat;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.dialog.OtoRoomMoney5MinuteDialog;
import com.evtenix.peiwan.oto.json.JsonRequestOtoCallTimeCharging;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the one-to-one voice call screen. A hang-up from the other side (message type 94) comes
 * to onUserLeaveChatRoom with its text; the call timer's charge events charge the call.
 */
public abstract class OtoBaseActivity extends BaseActivity {

    /**
     * Message type of a hang-up of a one-to-one call.
     */
    private static final int TYPE_HAND_UP_1V1 = 94;
    /**
     * Server code for a balance too low for the call.
     */
    private static final int CODE_NOT_BALANCE = 10002;

    /**
     * Whether the low balance notice was shown in this call.
     */
    private boolean isMoneyNoticeShown;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage event) {
        if (event.msg != null && event.msg.getType() == TYPE_HAND_UP_1V1 && !isFinishing()) {
            RtcManager.leaveChannel();
            CuckooApplication.getInstances().stopCallTimer();
            onUserLeaveChatRoom(((CustomHandUP1v1Chat) event.msg).getText());
        }
    }

    /**
     * Charges the call on the server each time the call timer asks (once a minute). A balance that
     * lasts five minutes or less is told once, and a balance too low ends the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallChargeEvent(CallChargeEvent event) {
        final String peerId = getCallPeerId();
        if (isFinishing() || TextUtils.isEmpty(peerId)) {
            return;
        }
        Api.doVideoCallCharging(peerId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestOtoCallTimeCharging json = JsonRequestOtoCallTimeCharging.getJsonObj(s);
                if (isFinishing()) {
                    return;
                }
                if (json.isOk()) {
                    if (json.getData() != null && json.getData().getRemaining_time() <= 5 && !isMoneyNoticeShown) {
                        isMoneyNoticeShown = true;
                        showMoneyNotice(json.getData().getRemaining_time());
                    }
                } else if (json.getCode() == CODE_NOT_BALANCE) {
                    ToastUtils.showShort("余额不足，通话已结束");
                    handUpVoiceCall(OtoBaseActivity.this, true, false);
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }

    private void showMoneyNotice(int minutes) {
        new OtoRoomMoney5MinuteDialog(this)
                .setTitle("余额不足")
                .setContent("余额仅够通话" + minutes + "分钟，请及时充值")
                .setLeftButton("取消")
                .setRightButton("充值")
                .setCallback(new OtoRoomMoney5MinuteDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        RechargeActivity.startRechargeActivity(OtoBaseActivity.this);
                    }
                })
                .show();
    }

    /**
     * Ends a call that is going on: tells the other side when sendMsg is set, leaves the channel,
     * stops the call timer and closes activity unless stay is set.
     */
    protected void handUpVoiceCall(Activity activity, boolean sendMsg, boolean stay) {
        endVoiceCall(activity, sendMsg, stay);
    }

    /**
     * Withdraws a call that the other side has not answered yet, then ends it as handUpVoiceCall.
     */
    protected void cancelVoiceCall(Activity activity, boolean sendMsg, boolean stay) {
        Api.cancelVideoCall(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("取消通话: " + s);
            }
        });
        endVoiceCall(activity, sendMsg, stay);
    }

    private void endVoiceCall(Activity activity, boolean sendMsg, boolean stay) {
        String peerId = getCallPeerId();
        if (sendMsg && !TextUtils.isEmpty(peerId)) {
            CustomHandUP1v1Chat handUp = new CustomHandUP1v1Chat();
            handUp.setMsg("我挂断语音通话");
            handUp.setExtra("[通话消息]");
            getLiveIM().sendC2CMsg(handUp, peerId, null);
        }
        RtcManager.leaveChannel();
        CuckooApplication.getInstances().stopCallTimer();
        if (!stay) {
            activity.finish();
        }
    }

    /**
     * The other side of the call: the user the screen was opened for, else the user last written to.
     */
    private String getCallPeerId() {
        Object user = getIntent().getSerializableExtra(OtoChatRoomActivity.USER_MODEL);
        return user instanceof OTOUserModel ? ((OTOUserModel) user).getId() : getLiveIM().getLastC2CPeer();
    }
}
