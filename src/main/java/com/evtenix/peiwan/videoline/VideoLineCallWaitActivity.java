/*
 * Shows the incoming-call screen for a one-to-one video or voice call and lets the user accept or
 * reject it. start builds the intent from an IM call message. initView reads those extras, fills
 * in the caller's avatar and name, and prepares a TXVodPlayer. initSet then loops a ringtone and,
 * when a video URL came with the call, plays that video in place of the blurred avatar background.
 * Accepting passes a camera and microphone permission check, a channel-id check, a charging check
 * and a reply request before the call screen opens, while rejecting, pressing back or an IM
 * end-call event each lead to finish. The application-wide in-call-wait flag is set in initView
 * and cleared in onDestroy.
 */
package com.evtenix.peiwan.videoline;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.PremissionDialog;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.event.EImVideoCallEndMessages;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCheckIsCharging;
import com.evtenix.peiwan.json.JsonRequestHangUpVideoCall;
import com.evtenix.peiwan.json.JsonRequestReplyCallVideo;
import com.evtenix.peiwan.json.RquestCallVideoData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserChatData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgVideoCall;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.easypermission.EasyPermission;
import com.evtenix.peiwan.utils.easypermission.GrantResult;
import com.evtenix.peiwan.utils.easypermission.NextActionType;
import com.evtenix.peiwan.utils.easypermission.PermissionRequestListener;
import com.evtenix.peiwan.im.IMHelp;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the ring screen, the activity receives play events from its own TXVodPlayer
 * through ITXLivePlayListener, and accept and reject clicks arrive in onClick because initView
 * registers this activity as their listener.
 */
public class VideoLineCallWaitActivity extends BaseActivity implements ITXLivePlayListener {
    /**
     * These intent extra keys are written by start and read in initView and jumpVideoCallActivity.
     * CHANNEL_ID carries the whole RquestCallVideoData parcelable, not just an id string.
     */
    public static final String CALL_USER_INFO = "CALL_USER_INFO";
    public static final String CHANNEL_ID = "CHANNEL_ID";
    public static final String IS_USE_FREE = "IS_USE_FREE";
    public static final String CALL_VIDEO_URL = "CALL_VIDEO_URL";
    public static final String CALL_TYPE = "CALL_TYPE";


    /**
     * callUserInfo is the sender of the IM call message, and its id is sent in every reply and
     * check request.
     */
    private UserModel callUserInfo;
    /**
     * This is the logged-in user taken from SaveData, whose id and token sign both the accept and
     * the reject requests.
     */
    private UserModel mUserInfo;
    /**
     * Its channel id goes into every reply request and also becomes the channel name of the chat
     * data passed to the call screen.
     */
    private RquestCallVideoData callInfo;
    /**
     * The free flag is kept as the raw string extra, and only a value that StringUtils.toInt turns
     * into 1 changes the hint text.
     */
    private String isUseFree;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvText;

    @BindView(R.id.call_player_msg)
    TextView call_player_msg;

    /**
     * The URL may be absent. When it is null or empty, no video plays and the blurred avatar
     * background stays visible.
     */
    private String videoUrl;
    private ImageView iv_bg;
    @BindView(R.id.tv_video)
    TXCloudVideoView tx_video;

    private TXVodPlayer mLivePlayer;


    /**
     * Both fields are static, so they outlive this instance. Once a permission result comes back
     * with -1, isHavePerMiss is set to true and later rationale prompts stop the request instead
     * of asking again. premissionDialog is shared, so onCancel can skip opening a second dialog
     * and onDestroy can dismiss it.
     */
    private static boolean isHavePerMiss;
    private static PremissionDialog premissionDialog;

    @Override
    protected void beforeSetView() {
        super.beforeSetView();
        // These flags are added before the layout is set, so the ring screen can wake the device,
        // show above the lock screen and keep the screen on while it waits.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_video_call_wait;
    }

    private MediaPlayer mediaPlayer;

    @Override
    protected void initView() {
        // This flag marks the app as sitting in the wait screen until onDestroy clears it.
        CuckooApplication.getInstances().setInVideoCallWait(true);
        QMUIStatusBarHelper.translucent(this);
        mUserInfo = SaveData.getInstance().getUserInfo();
        // The caller must be present because its avatar and name are read a few lines below.
        callUserInfo = getIntent().getParcelableExtra(CALL_USER_INFO);
        callInfo = getIntent().getParcelableExtra(CHANNEL_ID);
        isUseFree = getIntent().getStringExtra(IS_USE_FREE);
        videoUrl = getIntent().getStringExtra(CALL_VIDEO_URL);
        iv_bg = findViewById(R.id.iv_bg);
        mIvHead = findViewById(R.id.call_player_img);
        mTvName = findViewById(R.id.call_player_name);
        mTvText = findViewById(R.id.tv_text);
        findViewById(R.id.repulse_call).setOnClickListener(this);
        findViewById(R.id.accept_call).setOnClickListener(this);
        GlideUtils.loadRoundToView(callUserInfo.getAvatar(), mIvHead, 5);
        GlideUtils.loadBlurryToView(callUserInfo.getAvatar(), iv_bg);
        mTvName.setText(callUserInfo.getUser_nickname());
        // For example, an IS_USE_FREE of "1" replaces the hint text, while any value that does not
        // parse to 1 keeps the layout's own text.
        if (StringUtils.toInt(isUseFree) == 1) {
            mTvText.setText("一键约爱随机来电，接通只获系统最低奖励");
        }

        // A call type of 1 switches the status line to a voice-call request. The default of 0,
        // used when the extra is missing, keeps the video text.
        int callType = getIntent().getIntExtra(CALL_TYPE, 0);
        if (callType == 1) {
            call_player_msg.setText("请求语音通话...");
        }

        // The player is created here but started only in initSet, and only when a video URL was
        // given. The listener lets onPlayEvent restart the clip when it ends.
        mLivePlayer = new TXVodPlayer(this);
        mLivePlayer.setPlayerView(tx_video);
        mLivePlayer.setPlayListener(this);
    }


    @Override
    protected void initSet() {
        // The completion listener starts the same player again, so the ringtone loops until
        // onPause stops it or onDestroy releases it.
        mediaPlayer = MediaPlayer.create(this, R.raw.call);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != null) {
                    mp.start();
                }
            }
        });
        mediaPlayer.start();

        // Hiding iv_bg lets the video view show through. Without a URL the blurred avatar remains
        // the background.
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            iv_bg.setVisibility(View.GONE);
            mLivePlayer.startPlay(videoUrl);
        }
    }

    @Override
    protected void initData() {
    }
    private void doAcceptCall() {
        // A channel id that parses to 1111111 makes this method show a balance dialog and stop the
        // accept flow here, and any other id goes on to the charging check. Only the first dialog
        // action dismisses the dialog and finishes the screen.
        if (StringUtils.toInt(callInfo.getChannel_id()) == 1111111) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("账户余额不足，充值后再撩主播")
                    .addAction(0, "下次再说", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .addAction(0, "马上充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                        }
                    }).show();
            return;
        }
        jumpVideoCallActivity();
    }

    /**
     * The method sends the reply for this channel with the given type, and both shown callers pass
     * "1". A code of 1 opens the call screen with the call type, the free flag (passed in as
     * isNeedCharg), the coin rate and the chat data. A code of 10002 hides the loading dialog and
     * shows the recharge dialog, leaving this screen open. Any other code, or a network error,
     * closes this screen.
     */
    private void doRequestReplyCall(String type, int callType, int isNeedCharg, String coin, UserChatData chatData) {
        showLoadingDialog("操作中...");
        Api.doReplyVideoCall(mUserInfo.getId(), mUserInfo.getToken(), callUserInfo.getId(), callInfo.getChannel_id(), type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestReplyCallVideo json = JsonRequestReplyCallVideo.getJsonObj(s);
                if (json.getCode() == 1) {
                    Common.startVideoLineActivity(VideoLineCallWaitActivity.this, callType, isNeedCharg, coin, chatData);
                } else if (json.getCode() == 10002) {
                    hideLoadingDialog();
                    Common.showRechargeDialog(VideoLineCallWaitActivity.this, "余额不足，请前去充值！");
                } else {
                    hideLoadingDialog();
                    ToastUtils.showLong(json.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                finish();
            }
        });
    }

    /**
     * The method asks the server whether this user is charged for calling the caller. On code 1
     * with a non-empty channel id, it builds chat data from the channel and the caller, then
     * either asks the user to confirm the per-minute coin charge (when is_need_charging is 1) or
     * replies at once. Any other code only shows the server message and leaves the screen open.
     */
    private void jumpVideoCallActivity() {
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), callUserInfo.getId(), new StringCallback() {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                final JsonRequestCheckIsCharging jsonResult = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(str, JsonRequestCheckIsCharging.class);
                if (jsonResult.getCode() == 1) {
                    // When the channel id is empty, nothing more happens and the wait screen stays
                    // up.
                    if (callInfo != null && !TextUtils.isEmpty(callInfo.getChannel_id())) {
                        UserChatData chatData = new UserChatData();
                        chatData.setChannelName(callInfo.getChannel_id());
                        chatData.setUserModel(callUserInfo);
                        // The call type is read again from the intent with a default of 0, and it
                        // reaches the call screen through doRequestReplyCall.
                        int type = getIntent().getIntExtra(CALL_TYPE, 0);
                        if (jsonResult.getIs_need_charging() == 1) {
                            EvteNixStyleTextDialog evteNixBaseDialog = new EvteNixStyleTextDialog(VideoLineCallWaitActivity.this);
                            evteNixBaseDialog.setContent("视频通话将消耗你" + jsonResult.getCharging_coin() + "心币或友币/分钟，确定要与主播视频通话?", "取消", "确定");
                            evteNixBaseDialog.show();
                            evteNixBaseDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                                @Override
                                public void onConfimClickListener() {
                                    doRequestReplyCall("1", type, jsonResult.getIs_free(), jsonResult.getCharging_coin(), chatData);
                                }

                                @Override
                                public void onCancleClickListener() {
                                    // Cancelling the charge prompt rejects the call with type "2",
                                    // just as the reject button does.
                                    doRepulseCall("2");
                                }
                            });
                        } else {
                            doRequestReplyCall("1", type, jsonResult.getIs_free(), jsonResult.getCharging_coin(), chatData);
                        }
                    }
                } else {
                    ToastUtils.showLong(jsonResult.getMsg());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Reject sends reply type "2" at once. Accept runs the permission check first, and that
        // check calls doAcceptCall only after both permissions are granted.
        switch (v.getId()) {
            case R.id.repulse_call:
                doRepulseCall("2");
                break;
            case R.id.accept_call:
                toCheckPermission(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen. It rejects the call through the server the same
        // way the reject button does.
        doRepulseCall("2");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The ringtone is stopped here, and onResume only resumes the video, so the ringtone stays
        // silent after returning to the screen.
        mediaPlayer.stop();
        mLivePlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLivePlayer.resume();
    }


    @Override
    protected void onDestroy() {
        // This releases both players and clears the in-wait flag. The static permission dialog is
        // dismissed and set to null so it does not stay tied to a finished activity.
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);  // true 代表清除最后一帧画面
            tx_video.onDestroy();
        }
        CuckooApplication.getInstances().setInVideoCallWait(false);
        if (premissionDialog != null) {
            premissionDialog.dismiss();
            premissionDialog = null;
        }
    }


    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // When playback ends the same URL is started again from the beginning.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            mLivePlayer.startPlay(videoUrl);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * The method is called with an IM call message, and the cast requires that message to be a
     * CustomMsgVideoCall. It stores the sender, channel data, free flag, call type and video URL
     * under the keys that initView reads. NEW_TASK allows starting from a non-activity context,
     * and EXCLUDE_FROM_RECENTS keeps the ring screen out of the recents list.
     */
    public static void start(Context context, CustomMsg customMsg) {
        LogUtils.i("一对一通话", "启动通话页面");
        CustomMsgVideoCall callMsg = (CustomMsgVideoCall) customMsg;
        RquestCallVideoData channeInfo = callMsg.getCallInfo();
        Intent intent = new Intent(context, VideoLineCallWaitActivity.class);
        intent.putExtra(CALL_USER_INFO, customMsg.getSender());
        intent.putExtra(CHANNEL_ID, channeInfo);
        intent.putExtra(IS_USE_FREE, callMsg.getIs_free());
        intent.putExtra(CALL_TYPE, callMsg.getCall_type());
        intent.putExtra(CALL_VIDEO_URL, callMsg.getVideo_url());

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }


    /**
     * The method uses the same reply endpoint as accepting, and every shown caller passes "2". On
     * code 1 it also sends an end-call IM message to the caller. In every outcome, including a
     * network error, the screen finishes.
     */
    private void doRepulseCall(String type) {
        showToastMsg(getString(R.string.hang_up));
        showLoadingDialog(getString(R.string.now_hang_up));
        Api.doReplyVideoCall(mUserInfo.getId(), mUserInfo.getToken(), callUserInfo.getId(), callInfo.getChannel_id(), type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestHangUpVideoCall json = JsonRequestHangUpVideoCall.getJsonObj(s);
                if (json.getCode() == 1) {
                    IMHelp.sendEndVideoCallMsg(callUserInfo.getId(), null);
                    finish();
                } else {
                    showToastMsg(json.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                finish();
            }
        });
    }

    /**
     * This runs on the main thread when an end-call IM event is posted. It shows the refusal toast
     * and closes the wait screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoCallThread(EImVideoCallEndMessages callMsg) {
        LogUtils.i("收到消息一对一视频回复消息:" + callMsg.getMsg().getSender().getUser_nickname());
        try {
            showToastMsg(getString(R.string.user_refuse_call));
            finish();
        } catch (Exception e) {
            LogUtils.i("跳转接通电话页面错误error" + e.getMessage());
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * 申请相机和录音权限，授权后接听通话
     */
    public void toCheckPermission(Activity context) {
        // The permission request runs unless both CAMERA and RECORD_AUDIO are already granted.
        if (!EasyPermission.isPermissionGrant(context, Manifest.permission.CAMERA)//没有授权摄像头权限
                || !EasyPermission.isPermissionGrant(context, Manifest.permission.RECORD_AUDIO)) {
            // Both permissions are requested together. Each rationale handler stops the request
            // once an earlier result had -1 and otherwise continues on to the system prompt.
            EasyPermission.with(context)
                    .addPermissions(Manifest.permission.CAMERA)
                    .addPermissions(Manifest.permission.RECORD_AUDIO)
                    .addRequestPermissionRationaleHandler(Manifest.permission.CAMERA, (deniedPermissions, always, reason) -> {
                        if (isHavePerMiss) {
                            reason.next(NextActionType.STOP);
                        } else {
                            reason.next(NextActionType.NEXT);
                        }
                    }).addRequestPermissionRationaleHandler(Manifest.permission.RECORD_AUDIO, (deniedPermissions, always, reason) -> {
                        if (isHavePerMiss) {
                            reason.next(NextActionType.STOP);
                        } else {
                            reason.next(NextActionType.NEXT);
                        }
                    })
                    .request(new PermissionRequestListener() {
                        @Override
                        public void onGrant(Map<String, GrantResult> grantMap) {
                            // Any entry with the value -1 sets the flag and returns without
                            // accepting, so doAcceptCall runs only when no entry is -1. For
                            // example, in a map where RECORD_AUDIO holds -1, the loop stops at
                            // that key and the call is not answered.
                            Set<String> keys = grantMap.keySet();
                            for (String key : keys) {
                                int grantStatus = grantMap.get(key).getValue();
                                if (grantStatus == -1) {
                                    isHavePerMiss = true;
                                    return;
                                }
                            }
                            doAcceptCall();
                        }

                        @Override
                        public void onCancel(String permission) {
                            // Returning early while a dialog is already showing stops repeated
                            // cancels from stacking permission dialogs.
                            if (null != premissionDialog && premissionDialog.isShowing()) {
                                return;
                            }
                            premissionDialog = new PremissionDialog(context, "视频聊天需要相机，请授权我们使用相机权限");
                            premissionDialog.show();
                        }
                    });
        } else {
            // Both permissions are already granted, so the call is accepted without any prompt.
            doAcceptCall();
        }
    }


}
