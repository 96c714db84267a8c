/*
 * Shows an incoming one-to-one voice call over the lock screen and loops a ringtone until the call
 * is answered, refused or ended by the caller. start fills the intent with the channel id, the
 * sender model and a charging coin value, and initView reads them back. Answering needs
 * RECORD_AUDIO first, then a server check for whether the call is charged, then possibly a confirm
 * dialog, and only then onReplyVoice("1") opens OtoChatRoomActivity. Refusing, the caller leaving,
 * or a type 94 message close the screen through onReplyVoice("2") or destoryActivity, which also
 * stops the application-wide call timer. The application's call-wait flag is set in initView and
 * cleared in onDestroy.
 */
package com.evtenix.peiwan.oto.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.PremissionDialog;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.event.EImOnAllMessage;
import com.evtenix.peiwan.floatingview.FloatingView;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCheckIsCharging;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.msg.CustomHandUP1v1Chat;
import com.evtenix.peiwan.msg.CustomRequest1v1Chat;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.easypermission.EasyPermission;
import com.evtenix.peiwan.utils.easypermission.GrantResult;
import com.evtenix.peiwan.utils.easypermission.NextActionType;
import com.evtenix.peiwan.utils.easypermission.PermissionRequestListener;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCallWaitActivity extends BaseActivity {

    private ImageView iv_bg;

    /**
     * Read from the CHANNEL_ID extra; sent back with every reply and handed to the chat room when
     * the call is answered.
     */
    private String channel_id;
    private ImageView mIvHead;
    private TextView mTvName;
    /**
     * Created in initSet, stopped in onPause, then stopped, released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Static, so this dialog and the flag below are shared by every instance. The dialog is
     * cleared in onDestroy; once isHavevoicePerMiss is set true, nothing here resets it.
     */
    private static PremissionDialog voicePremissionDialog; //语音通话权限弹窗
    private static boolean isHavevoicePerMiss;
    private UserModel mUserInfo;
    private UserModel sendder; //是发送消息的对方

    @Override
    protected void beforeSetView() {
        super.beforeSetView();
        //锁屏时也显示并点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_voice_call_wait;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        //设置悬浮球标记
        CuckooApplication.getInstances().setInVideoCallWait(true);
        QMUIStatusBarHelper.translucent(this);
        mUserInfo = SaveData.getInstance().getUserInfo();
        channel_id = getIntent().getStringExtra("CHANNEL_ID");
        // Every later method dereferences sendder, so the intent must carry a SENDDER parcelable.
        sendder = getIntent().getParcelableExtra("SENDDER");
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        mIvHead = (ImageView) findViewById(R.id.call_player_img);
        mTvName = (TextView) findViewById(R.id.call_player_name);
        findViewById(R.id.repulse_call).setOnClickListener(this);
        findViewById(R.id.accept_call).setOnClickListener(this);
        // The same avatar is loaded twice: with rounded corners of radius 5 into the head view,
        // and blurred as the full background.
        GlideUtils.loadRoundToView(sendder.getAvatar(), mIvHead,5);
        GlideUtils.loadBlurryToView(sendder.getAvatar(), iv_bg);
        mTvName.setText(sendder.getUser_nickname());
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {
        // The leaving user's id is ignored; the call is simply answered with a refusal.
        onReplyVoice("2");
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initSet() {
        mediaPlayer = MediaPlayer.create(this, R.raw.call);
        // Restarting from the completion callback makes the ringtone loop until something stops
        // it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(mp!=null){
                    mp.start();
                }
            }
        });
        mediaPlayer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repulse_call:
                onReplyVoice("2");
                break;
            case R.id.accept_call:
                toCheckVoicePermission();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽back
    }

    /**
     * 回复语音通话邀请 type为2挂断 为1接收
     */
    public void onReplyVoice(final String type) {
        // Sends the own id and token, the caller's id, the channel and the reply type; the
        // response is only handled in onSuccess.
        Api.doReplyVideoCall(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), sendder.getUser_id(),
                channel_id, type, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (base.isOk()) {
                            if ("1".equals(type)) {
                                //接听
                                OTOUserModel otoUserModel = new OTOUserModel();
                                otoUserModel.setAge(sendder.getAge());
                                otoUserModel.setAvatar(sendder.getAvatar());
                                otoUserModel.setCity(sendder.getCity());
                                otoUserModel.setId(sendder.getId());
                                // Level and income level are strings on the sender model and must
                                // hold integers, since parseInt throws on anything else, including
                                // an empty string.
                                otoUserModel.setLevel(Integer.parseInt(sendder.getLevel()));
                                otoUserModel.setIncome_level(Integer.parseInt(sendder.getIncome_level()));
                                otoUserModel.setIs_vip(sendder.getIs_vip());
                                otoUserModel.setProvince(sendder.getProvince());
                                otoUserModel.setSex(sendder.getSex());
                                otoUserModel.setUser_nickname(sendder.getUser_nickname());
                                // The charging coin comes from the intent extra written by start,
                                // not from the charging check response.
                                otoUserModel.setCharging_coin(getIntent().getStringExtra("CHARGING_COIN"));
                                // This answer path opens the chat room and finishes without
                                // stopping the call timer, unlike destoryActivity.
                                OtoChatRoomActivity.start1v1ChatRoom(VoiceCallWaitActivity.this,channel_id,otoUserModel);
                                finish();
                            } else {
                              //挂断
                                CustomHandUP1v1Chat customHandUP1v1Chat = new CustomHandUP1v1Chat();
                                customHandUP1v1Chat.setMsg("我挂断语音通话请求");
                                customHandUP1v1Chat.setExtra("[通话消息]");
                                // The hang-up message goes to the caller over IM; both onError and
                                // onSuccess close the screen, so a failed send never leaves it
                                // open.
                                getLiveIM().sendC2CMsg(customHandUP1v1Chat, sendder.getUser_id(), new TIMValueCallBack<TIMMessage>() {
                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtils.i("发送挂断电话消息失败 code:" + i + "  .msg : " + s);
                                        destoryActivity();
                                    }

                                    @Override
                                    public void onSuccess(TIMMessage timMessage) {
                                        destoryActivity();
                                    }
                                });
                            }
                        } else {
                            String msg = base.getMsg();
                            // A missing call record is expected when the caller already ended the
                            // call, so no toast is shown. The screen still closes and the call
                            // timer is stopped on this path too.
                            if(!"通话记录不存在".equals(msg)){
                                ToastUtils.showShort(base.getMsg());
                            }
                            destoryActivity();
                        }
                    }
                });
    }

    private void destoryActivity() {
        // Finishing and stopping the timer together is the common exit for refusal, server errors
        // and the caller hanging up.
        finish();
        CuckooApplication.getInstances().stopCallTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A stopped MediaPlayer is not restarted by onResume, so the ringtone stays silent after
        // the screen returns.
        mediaPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against a player that was never created or was already released.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The dialog field is static, so it is dismissed and cleared here so that it does not
        // outlive this screen.
        if (voicePremissionDialog != null) {
            voicePremissionDialog.dismiss();
            voicePremissionDialog = null;
        }
        //去掉关闭的时候的悬浮球标记
        CuckooApplication.getInstances().setInVideoCallWait(false);
    }

    /**
     * Builds the intent from the incoming request message: channel id and charging coin come from
     * its call info, the sender model from the message itself.
     */
    public static void start(Context context, CustomRequest1v1Chat msg) {
        Intent starter = new Intent(context, VoiceCallWaitActivity.class);
        starter.putExtra("CHANNEL_ID",msg.getCallInfo().getChannel_id());
        starter.putExtra("SENDDER",msg.getSender());
        starter.putExtra("CHARGING_COIN",msg.getCallInfo().getTo_user_base_info().getCharging_coin());
        // NEW_TASK lets a non-activity context start this screen; EXCLUDE_FROM_RECENTS keeps it
        // out of the recent apps list.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(starter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage event) {
        // 94: 对方挂断1v1通话
        if (event.msg.getType() == 94 && ActivityUtils.getTopActivity() == VoiceCallWaitActivity.this) {
            CustomHandUP1v1Chat customHandUP1v1Chat = (CustomHandUP1v1Chat) event.msg;
            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
            // The floating view is removed before either branch runs.
            FloatingView.get().remove();
            // When this screen is on top, it shows a fixed toast and closes; otherwise the message
            // text, or the fixed toast if the text is empty, is shown and a refusal is sent.
            if(activity instanceof VoiceCallWaitActivity){
                ToastUtils.showShort("对方关闭了语音通话");
                destoryActivity();
            }else{
                if(!TextUtils.isEmpty(customHandUP1v1Chat.getText())){
                    ToastUtils.showShort(customHandUP1v1Chat.getText());
                }else{
                    ToastUtils.showShort("对方关闭了语音通话");
                }
                onUserLeaveChatRoom(customHandUP1v1Chat.getText());
            }
            // Whichever branch ran, the RTC channel is left and the call timer is stopped.
            RtcManager.leaveChannel();
            CuckooApplication.getInstances().stopCallTimer();
        }
    }


    /**
     * 检测语音通话权限
     */
    public void toCheckVoicePermission() {
        // With RECORD_AUDIO already granted, control goes straight to the charging check without
        // prompting.
        if (!EasyPermission.isPermissionGrant(this, Manifest.permission.RECORD_AUDIO)) {
            EasyPermission.with(this)
                    .addPermissions(Manifest.permission.RECORD_AUDIO)
                    .addRequestPermissionRationaleHandler(Manifest.permission.RECORD_AUDIO, (refuse, neverAsk, nextAction) -> {
                        // The flag is static, so once a request result has set it, every later
                        // rationale step stops the request for the rest of the process.
                        if (isHavevoicePerMiss) {
                            nextAction.next(NextActionType.STOP);
                        } else {
                            nextAction.next(NextActionType.NEXT);
                        }
                    })
                    .request(new PermissionRequestListener() {
                        @Override
                        public void onGrant(Map<String, GrantResult> map) {
                            // A single permission whose result value is -1 sets the flag and
                            // returns, so the call is neither accepted nor refused and the screen
                            // keeps ringing.
                            for (String key : map.keySet()) {
                                if (map.get(key).getValue() == -1) {
                                    isHavevoicePerMiss = true;
                                    return;
                                }
                            }
                            //权限允许之后再check 语音通话是否需要扣费
                            jumpVideoCallActivity();
                        }

                        @Override
                        public void onCancel(String permission) {
                            // Returning while the dialog is shown keeps repeated cancels from
                            // stacking several dialogs.
                            if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) {
                                return;
                            }
                            // The new dialog replaces the static field and is dismissed in
                            // onDestroy.
                            voicePremissionDialog = new PremissionDialog(VoiceCallWaitActivity.this, "语音聊天需要麦克风，请授权我们使用麦克风权限");
                            voicePremissionDialog.show();
                        }

                    });
        } else {
            jumpVideoCallActivity();
        }
    }

    /**
     * 检查是否扣费后接听语音通话
     */
    private void jumpVideoCallActivity() {
        // Asks the server whether a call between the own id and the caller costs coins before any
        // reply is sent.
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), sendder.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging data = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                // Any code other than 1 shows the server message and leaves the screen open, so
                // the user can try again or refuse.
                if (data.getCode() == 1) {
                    // For a charged call the dialog shows the per-minute cost; with a charging
                    // coin of 10 it reads "语音通话将消耗你10心币或友币/分钟...". Confirming accepts, and
                    // cancelling refuses and hangs up.
                    if (data.getIs_need_charging() == 1) {
                        //收费通话 提示用户是否继续通话
                        final EvteNixStyleTextDialog cuckooStyleTextDialog = new EvteNixStyleTextDialog(VoiceCallWaitActivity.this);
                        cuckooStyleTextDialog.setContent("语音通话将消耗你" + data.getCharging_coin() + "心币或友币/分钟，确定要与主播语音通话?", "取消", "确定");
                        cuckooStyleTextDialog.show();
                        cuckooStyleTextDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                onReplyVoice("1");
                            }

                            @Override
                            public void onCancleClickListener() {
                                onReplyVoice("2");
                            }
                        });
                    } else {
                        // A free call is accepted at once, with no dialog.
                        onReplyVoice("1");
                    }
                } else {
                    ToastUtils.showLong(data.getMsg());
                }
            }
        });
    }
}
