/*
 * Runs a one-to-one voice call screen that START_TYPE sets up in one of four ways: random
 * matching, returning to a running call, joining from an IM invite, or a direct call request.
 * Matching runs three CountDownTimers. matchTimer shows the 60 s countdown, and matchNormalTimer
 * or matchHighSpeedTimer repeatedly calls requestRandomMatch. A hit feeds requestVideoCall, which
 * sends a custom C2C invite, joins the RTC channel and waits up to 60 s for the peer's RTC user to
 * appear before isInChat shows the call. The methods share userModel, channel_id, the four
 * filters, isInLink, isLastRequest and the call time from CallTimerEvent. During a call, chat,
 * gifts with SVGA, dice and rock-paper-scissors messages, mute and speaker run on the same views,
 * and onDestroy cancels every timer.
 */
package com.evtenix.peiwan.oto.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.OtoBaseActivity;
import com.evtenix.peiwan.chat.ChatView;
import com.evtenix.peiwan.event.CallTimerEvent;
import com.evtenix.peiwan.event.EventHideInputLayput;
import com.evtenix.peiwan.event.OtOChatRoomSmallEvent;
import com.evtenix.peiwan.event.OtoSvgaEvent;
import com.evtenix.peiwan.event.SendMessageEvent;
import com.evtenix.peiwan.floatingview.FloatingView;
import com.evtenix.peiwan.inter.MenuDialogClick;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCheckIsCharging;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.msg.CustomRequest1v1Chat;
import com.evtenix.peiwan.oto.dialog.ConfirmDialog;
import com.evtenix.peiwan.oto.dialog.MatchFailedDialog;
import com.evtenix.peiwan.oto.json.JsonRandomMatchChat;
import com.evtenix.peiwan.oto.json.JsonRequestVideoCall;
import com.evtenix.peiwan.oto.model.CallInfo;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.service.MonitorService;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.common.LoginUtils;
import com.evtenix.peiwan.ui.dialog.PivateGiftDialogFragment;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.SendGiftUtils;
import com.evtenix.peiwan.widget.UserDefaultInfoView;
import com.evtenix.peiwan.widget.UserLabelView;

import java.util.Random;

import io.agora.rtc.Constants;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一对一语音通话房间
 */
public class OtoChatRoomActivity extends OtoBaseActivity implements IUIKitCallBack {
    /**
     * Request kinds for checkPermission(int). SEND_PHOTO and SEND_FILE need only storage, CAPTURE
     * adds camera, AUDIO_RECORD adds microphone, and VIDEO_RECORD needs both camera and
     * microphone.
     */
    protected static final int CAPTURE             = 1;
    protected static final int AUDIO_RECORD        = 2;
    protected static final int VIDEO_RECORD        = 3;
    protected static final int SEND_PHOTO          = 4;
    protected static final int SEND_FILE           = 5;
    /**
     * Intent extra keys shared by the static launchers and initView. The filter values travel
     * through re-entry, the small-screen event and the end screen unchanged.
     */
    public static final String FILTER_SEX = "FILTER_SEX";
    public static final String FILTER_ADDRESS = "FILTER_ADDRESS";
    public static final String FILTER_CHARGING_COIN_SMALL = "FILTER_CHARGING_COIN_SMALL";
    public static final String FILTER_CHARGING_COIN_BIG = "FILTER_CHARGING_COIN_BIG";
    public static final String START_TYPE = "START_TYPE";
    public static final String USER_MODEL = "USER_MODEL";
    public static final String CHANNEL_ID = "channel_id";
    public static final String IS_RANDOM = "IS_RANDOM";
    /**
     * Request codes for picking content; onActivityResult treats both the same way and sends the
     * result as an image message.
     */
    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_CODE_PHOTO = 1012;
    /**
     * Views bound from activity_live_oto_chat. rlMatching, rlMatchSuccess, rlWaitChatLink and
     * rlControl are switched as a group by isInMatching, isLinking and isInChat to show which call
     * phase is active.
     */
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.room_bg_iv)
    ImageView roomBgIv;
    @BindView(R.id.chat_view)
    ChatView chat_view;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rl_match_success)
    RelativeLayout rlMatchSuccess;
    @BindView(R.id.rl_matching)
    RelativeLayout rlMatching;
    @BindView(R.id.tv_sound_time)
    TextView tvSoundTime;
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.im_mute)
    ImageView imMute;
    @BindView(R.id.im_hands_free)
    ImageView imHandsFree;
    @BindView(R.id.mute_ll)
    LinearLayout muteLl;
    @BindView(R.id.hands_free_ll)
    LinearLayout hangFreeLl;
    @BindView(R.id.user_default_view)
    UserDefaultInfoView user_default_view;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    @BindView(R.id.rl_wait_chat_link)
    RelativeLayout rlWaitChatLink;
    @BindView(R.id.flow_layout)
    UserLabelView flowLayout;

    /**
     * Shared by sendDice and sendRock to pick the image index the sender shows.
     */
    private static Random random = new Random();


    /**
     * 当前的房间号
     */
    private String channel_id;
    /**
     * 匹配跳转用的
     */
    private int filter_sex;
    /**
     * initView reads the four filters only for types 0 and 1; types 2 and 3 leave them at 0. Every
     * requestRandomMatch call passes them unchanged.
     */
    private int filter_address;
    private int filter_charging_coin_small;
    private int filter_charging_coin_big;
    /**
     * Peer of the call. Types 1 to 3 read it from the intent, while type 0 sets it only when
     * requestRandomMatch succeeds.
     */
    private OTOUserModel userModel;
    private C2CChatManagerKit mC2CChatManager;
    /**
     * Invite timeout created by isLinking: 60 s, then a hang-up. The peer-join callback cancels
     * it, and onDestroy is the only place that sets it back to null.
     */
    private CountDownTimer timer;
    /**
     * Latest call duration from CallTimerEvent; onBackPressed posts the small-screen event only
     * when this is above zero.
     */
    private int time;
    /**
     * Sent as old_user_id with every match request and replaced by the id of each successful
     * match.
     */
    private String oldUserId = "";//上次匹配的用户ID
    /**
     * Only a match timer's onFinish sets this to true, so a failure of that final request stops
     * the search; each onTick and reSearch reset it to false.
     */
    private boolean isLastRequest = false;
    /**
     * Kept between calls to showSendGiftView so the gift button can toggle the dialog; onDestroy
     * clears it.
     */
    private static PivateGiftDialogFragment giftDialogFragment;
    /**
     * Captured on the first setUserInfoView call, before any VIP red is applied, so later non-VIP
     * peers get the original color back.
     */
    private ColorStateList defaultNameColor;
    /**
     * Acceleration confirm dialog; a successful match hides it if it is still showing.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Built lazily by showPermissionDialog and reused for every later denial.
     */
    private AlertDialog mPermissionDialog;
    /**
     * Stops a second acceleration purchase while one is running; a match and reSearch clear it.
     */
    private boolean isHighSpeed = false;//是否正在加速匹配
    /**
     * initView replaces this default with the intent value, and that value is 0 (matching) when
     * the extra is absent.
     */
    private int start_type = 3;//进入类型  0 匹配进入 1、重聊进入 2、Im进入 3、视频接口进入
    /**
     * Recomputed from start_type in onUserLeaveChatRoom right before it chooses between closing
     * and the end screen.
     */
    private boolean isRandom = true;//是否是来自随机通话？
    /**
     * True only between a delivered invite and the peer joining, because isInChat resets it.
     * Hang-up and onDestroy use it to pick cancelVoiceCall over handUpVoiceCall.
     */
    private boolean isInLink = false;//是否接通

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_oto_chat;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Dispatches on START_TYPE. Type 0 starts the countdown and polling timers, types 1 and 2
     * restore the peer and open the chat layout (type 2 also joins the RTC channel), and type 3
     * sends a call request to the given peer. Every path then starts the SVGA queue and
     * MonitorService.
     */
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        try {
            // Any exception thrown while removing the floating small-window view is ignored, so
            // setup continues.
            FloatingView.get().remove();
        } catch (Exception e) {
        }
        BGViewUtil.initTransP(bg);
        Intent intent = getIntent();
        start_type = intent.getIntExtra(START_TYPE, 0);
        mC2CChatManager = C2CChatManagerKit.getInstance();
        switch (start_type) {
            case 0://匹配进入
                isInMatching();
                filter_sex = intent.getIntExtra(FILTER_SEX, 0);
                filter_address = intent.getIntExtra(FILTER_ADDRESS, 0);
                filter_charging_coin_small = intent.getIntExtra(FILTER_CHARGING_COIN_SMALL, 0);
                filter_charging_coin_big = intent.getIntExtra(FILTER_CHARGING_COIN_BIG, 0);
                // matchTimer only drives the visible countdown; matchNormalTimer sends the
                // requests, starting about 10 s in.
                matchTimer.start();
                LogUtils.i("=======》随机匹配1 start ");
                matchNormalTimer.start();
                break;
            case 1://重聊进入
                // Re-entry into a running call: unlike type 2, this path does not join the RTC
                // channel; it restores the peer panel, filters and chat view.
                channel_id = getIntent().getStringExtra(CHANNEL_ID);
                userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
                filter_sex = intent.getIntExtra(FILTER_SEX, 0);
                filter_address = intent.getIntExtra(FILTER_ADDRESS, 0);
                filter_charging_coin_small = intent.getIntExtra(FILTER_CHARGING_COIN_SMALL, 0);
                filter_charging_coin_big = intent.getIntExtra(FILTER_CHARGING_COIN_BIG, 0);
                setUserInfoView();
                isInChat();
                LogUtils.d("userModel " + userModel.getAvatar());
                break;
            case 2://IM进入
                channel_id = getIntent().getStringExtra(CHANNEL_ID);
                userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
                setUserInfoView();
                isInChat();
                //拿到房间号 加入房间
                RtcManager.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                RtcManager.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                RtcManager.joinChannel(this, channel_id);
                //按当前静音状态设置麦克风
                RtcManager.muteLocalAudioStream(CuckooApplication.isMute);
                break;
            case 3://视频接口请求
                // Direct call to a known peer: it is marked non-random and its labels are shown.
                // The next button, which restarts matching, is hidden and cancel is shown instead.
                userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
                userModel.setRandomCall(false);
                flowLayout.setLabels(userModel.getVisualize_name(), R.drawable.bg_label_chat_room, getResources().getColor(R.color.color_999999)
                        , 11);
                if (TextUtils.isEmpty(userModel.getVisualize_name())) {
                    // INVISIBLE rather than GONE, so the empty label row keeps its space in the
                    // layout.
                    flowLayout.setVisibility(View.INVISIBLE);
                }
                setUserInfoView();
                requestVideoCall();
                tvNext.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                break;
        }
        // Starts the SVGA handler that addSvgAMsg feeds; onDestroy stops it.
        svga_view.startSvgaHandel();
        startService(new Intent(this, MonitorService.class));
    }

    /**
     * Queues a gift animation only when the message names an SVGA file; gifts without one are
     * dropped here.
     */
    public void addSvgAMsg(final CustomSendGiftMsg msg) {
        // 设置svga礼物
        if (!TextUtils.isEmpty(msg.getSvga())) {
            svga_view.addSvgaGiftMsg(msg);
        }
    }


    /**
     * 服务器的离开房间推送
     *
     * @param res 提示信息
     */
    @Override
    protected void onUserLeaveChatRoom(String res) {
        // 接受到了对方的取消

        if (start_type == 0) {
            // Type 0 is always random, type 1 uses the IS_RANDOM flag its launcher passed, and
            // types 2 and 3 are never random.
            isRandom = true;
        } else if (start_type == 1) {
            isRandom = getIntent().getBooleanExtra(IS_RANDOM, false);
        } else {
            isRandom = false;
        }
        // Non-random calls show the server text, or a default refusal text when it is empty, and
        // close. Random calls open the end screen with the filters for another match. Both paths
        // finish this activity.
        if (!isRandom) {//不是来自随机匹配
            if (!TextUtils.isEmpty(res)) {
                ToastUtils.showShort(res);
            } else {
                ToastUtils.showShort("对方拒绝/取消了通话");
            }
            finish();
        } else {
            OtoChatRoomEndActivity.start(this, isRandom, filter_sex, filter_address, filter_charging_coin_small, filter_charging_coin_big);
            finish();
        }
    }


    /**
     * Before the call timer has reported any time, for example while matching or waiting for an
     * answer, back only closes the screen. After that it also posts the small-screen event.
     */
    @Override
    public void onBackPressed() {
        if (time > 0) {
            setSmallScreenIntent(channel_id, userModel);
        }
        finish();
    }

    /**
     * Posts an OtOChatRoomSmallEvent of type 701 on the default EventBus. It carries the channel,
     * peer, random flag and four filters, the same values return1v1ChatRoom takes to reopen this
     * screen as type 1.
     */
    private void setSmallScreenIntent(String room_id, OTOUserModel userModel) {
        OtOChatRoomSmallEvent otOChatRoomSmallEvent = new OtOChatRoomSmallEvent();
        otOChatRoomSmallEvent.setType(701);
        otOChatRoomSmallEvent.setChannel_id(room_id);
        otOChatRoomSmallEvent.setSender(userModel);
        otOChatRoomSmallEvent.setFilter_address(filter_address);
        otOChatRoomSmallEvent.setFilter_charging_coin_big(filter_charging_coin_big);
        otOChatRoomSmallEvent.setFilter_charging_coin_small(filter_charging_coin_small);
        otOChatRoomSmallEvent.setFilter_sex(filter_sex);
        // True for random matching (start type 0) and for re-entry of a random call.
        otOChatRoomSmallEvent.setRadom(start_type == 0 || (start_type == 1 && getIntent().getBooleanExtra(IS_RANDOM, false)));
        otOChatRoomSmallEvent.setTitle("");
        EventBus.getDefault().post(otOChatRoomSmallEvent);
    }

    /**
     * 匹配中显示界面
     */
    private void isInMatching() {
        // Matching panel only; used at type 0 start and by reSearch.
        rlMatching.setVisibility(View.VISIBLE);
        rlMatchSuccess.setVisibility(View.GONE);
        rlControl.setVisibility(View.GONE);
    }

    /**
     * 匹配成功等待接通
     */
    private void isLinking() {
        // Shows the peer panel with the waiting text and hides the call controls. Mute and speaker
        // use INVISIBLE so their space stays reserved.
        rlMatching.setVisibility(View.GONE);
        rlMatchSuccess.setVisibility(View.VISIBLE);
        rlWaitChatLink.setVisibility(View.VISIBLE);
        rlControl.setVisibility(View.GONE);
        muteLl.setVisibility(View.INVISIBLE);
        hangFreeLl.setVisibility(View.INVISIBLE);
        tvCallTime.setText("正在等待对方接受邀请...");
        // Created and started only while no timer exists, so later calls reuse the field as it is.
        if (timer == null) {
            // 60 s in 1 s ticks; onTick does nothing, and onFinish hangs up with the same
            // arguments as the hang-up and cancel buttons.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    ToastUtils.showShort("由于对方长时间未接通，本次通话正在挂断");
                    handUpVoiceCall(OtoChatRoomActivity.this, true, false);
                }
            };
            timer.start();
        }
    }


    /**
     * 接通显示界面
     */
    private void isInChat() {
        // Resetting isInLink makes the hang-up button use handUpVoiceCall from now on, and the
        // charging check then starts the call timer.
        isInLink = false;
        userIsNeedPayMoney();
        rlMatching.setVisibility(View.GONE);
        llSound.setVisibility(View.GONE);
        rlMatchSuccess.setVisibility(View.VISIBLE);
        rlWaitChatLink.setVisibility(View.GONE);
        rlControl.setVisibility(View.VISIBLE);
        muteLl.setVisibility(View.VISIBLE);
        hangFreeLl.setVisibility(View.VISIBLE);
        // Points chat_view at a C2C conversation keyed by the peer's id. The text input stays
        // hidden until the message button shows it.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);//单聊
        chatInfo.setId(userModel.getId());
        chatInfo.setChatName(userModel.getUser_nickname());
        chat_view.setChatInfo(chatInfo);
        chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
    }

    /**
     * 检测收费
     */
    public void userIsNeedPayMoney() {
        // Asks the server whether this pair's call is charged. On code 1 it starts the
        // application-level call timer with is_free; any other code only shows the server message
        // and starts no timer.
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), userModel.getId(), new StringCallback() {

            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestCheckIsCharging jsonObj = (JsonRequestCheckIsCharging) JsonRequestCheckIsCharging.getJsonObj(body,
                        JsonRequestCheckIsCharging.class);
                if (jsonObj.getCode() == 1) {
                    Log.e("doVoiceCallTimeCharging", jsonObj.getIs_free() + "");
                    CuckooApplication.getInstances().startCallTimer(jsonObj.getIs_free());
                } else {
                    ToastUtils.showLong(jsonObj.getMsg());
                }
            }

        });
    }

    /**
     * After a chat message is sent, the input row is hidden and the keyboard closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageEvent(SendMessageEvent event) {
        chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
        chat_view.getChatLayout().getInputLayout().hideSoftInput();
    }

    private void requestVideoCall() {
        // Requests a call to userModel, passing "1" and "0" to the API as they are. On success an
        // invite is sent over IM, and only a delivered invite leads to the RTC join.
        Api.requestVideoCall(userModel.getId(), "1", "0", new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Log.e("requestVideoCall", body);
                JsonRequestVideoCall jsonRequestVideoCall = (JsonRequestVideoCall) JsonRequestVideoCall.getJsonObj(body, JsonRequestVideoCall.class);
                if (jsonRequestVideoCall.isOk()) {
                    //request 1v1
                    CustomRequest1v1Chat customRequest1v1Chat = new CustomRequest1v1Chat();
                    CallInfo callInfo = new CallInfo();
                    callInfo.setAnchor_id(jsonRequestVideoCall.getData().getAnchor_id());
                    callInfo.setChannel_id(jsonRequestVideoCall.getData().getChannel_id());
                    callInfo.setTo_user_base_info(jsonRequestVideoCall.getData().getTo_user_base_info());
                    customRequest1v1Chat.setCallInfo(callInfo);
                    customRequest1v1Chat.setMsg("我发送语音通话请求");
                    customRequest1v1Chat.setExtra("[通话消息]");
                    // isLinking runs before the IM send, so the 60 s invite timeout is already
                    // running when the send result arrives; a send error closes the screen.
                    isLinking();
                    getLiveIM().sendC2CMsg(customRequest1v1Chat, userModel.getId(), new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {
                            ToastUtils.showShort("发送消息失败 code:" + i + "  .msg : " + s);
                            finish();
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            // Set before joining, so a hang-up from here until the peer joins
                            // cancels the invite instead of ending a call.
                            isInLink = true;
                            // channel_id comes from the call response only after the invite is
                            // delivered.
                            channel_id = jsonRequestVideoCall.getData().getChannel_id();
                            //拿到房间号 加入房间
                            RtcManager.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                            RtcManager.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                            RtcManager.joinChannel(OtoChatRoomActivity.this, channel_id);
                            RtcManager.getRtcEngine().enableAudio();
                            // The microphone is turned on here regardless of
                            // CuckooApplication.isMute, unlike the type 2 path, which applies the
                            // saved flag.
                            RtcManager.muteLocalAudioStream(false);
                            RtcManager.setUserJoinCallBack(new RtcManager.RtcUserJoin() {
                                @Override
                                public void onUserJoin(String id) {
                                    LogUtils.i("RtcManager onUserJoined: " + id + " userModel.getId() " + userModel.getId());
                                    // Only the expected peer's RTC id moves the UI into the call.
                                    // runOnUiThread runs the work at once when already on the main
                                    // thread and posts it otherwise, because it touches views.
                                    if (id.equals(userModel.getId())) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (timer != null) {
                                                    timer.cancel();
                                                }
                                                isInChat();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                } else if (jsonRequestVideoCall.getCode() == 10002) {//余额不足
                    // Code 10002 shows the low-balance toast and opens recharge; the screen stays
                    // open.
                    ToastUtils.showShort("余额不足，请先充值");
                    RechargeActivity.startRechargeActivity(OtoChatRoomActivity.this);
                } else if (jsonRequestVideoCall.getCode()
                        == 10001) {
                    // Code 10001 shows the login error toast and logs the user out.
                    ToastUtils.showShort("登录信息错误");
                    LoginUtils.doLoginOut(OtoChatRoomActivity.this);
                } else {
                    ToastUtils.showShort(jsonRequestVideoCall.getMsg());
                    // Other failures hang up with (false, true). A matching session (type 0) goes
                    // back to searching with the same filters, and other types close.
                    handUpVoiceCall(OtoChatRoomActivity.this, false, true);
                    if (start_type == 0){
                        reSearch();
                    }else {
                        finish();
                    }

                }
            }
        });
    }

    /**
     * 随机匹配请求
     */
    private void requestRandomMatch(int sex, int address, int charging_coin_small,
                                    int charging_coin_big, String old_user_id) {
        // Asks the server for a match with the filters and the last matched id. Responses from
        // onTick requests and from the final onFinish request are handled differently, as the
        // branches below show.
        Api.requestRandomMatch(sex, address, charging_coin_small,
                charging_coin_big, old_user_id, new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        JsonRandomMatchChat jsonObj = (JsonRandomMatchChat) JsonRandomMatchChat.getJsonObj(body,
                                JsonRandomMatchChat.class);
                        if (jsonObj.isOk()) {
                            // The returned user becomes the peer, marked random, and its id is
                            // remembered in oldUserId before requestVideoCall starts the invite.
                            userModel = jsonObj.getData();
                            userModel.setRandomCall(true);
                            oldUserId = userModel.getId();
                            requestVideoCall();
                            flowLayout.setLabels(userModel.getVisualize_name(), R.drawable.bg_label_chat_room, getResources().getColor(R.color.color_999999)
                                    , 11);
                            if (TextUtils.isEmpty(userModel.getVisualize_name())) {
                                flowLayout.setVisibility(View.INVISIBLE);
                            }
                            setUserInfoView();
                            //匹配成功，取消匹配倒计时
                            if (matchTimer != null) {
                                matchTimer.cancel();
                            }
                            if (confirmDialog != null) {
                                confirmDialog.hide();
                            }
                            if (matchNormalTimer != null) {
                                matchNormalTimer.cancel();
                                LogUtils.i("=======》随机匹配1 stop ");
                            }
                            if (matchHighSpeedTimer != null) {
                                matchHighSpeedTimer.cancel();
                            }
                            // Clears the acceleration flag along with its timer, so a later search
                            // can buy acceleration again.
                            isHighSpeed = false;
                        } else {
                            // Low balance opens recharge and closes the matching screen.
                            if (jsonObj.getCode() == 10002) {//余额不足
                                ToastUtils.showShort("余额不足，请先充值");
                                RechargeActivity.startRechargeActivity(OtoChatRoomActivity.this);
                                finish();
                            } else {
                                // Failures of onTick requests are ignored and the next tick
                                // retries. Only a failed request sent from a timer's onFinish
                                // stops the timers and shows MatchFailedDialog, whose OK closes
                                // the screen.
                                if (isLastRequest && matchTimer != null) {
                                    matchTimer.cancel();
                                }
                                if (isLastRequest && matchNormalTimer != null) {
                                    matchNormalTimer.cancel();
                                    LogUtils.i("=======》随机匹配1 stop ");
                                }
                                if (isLastRequest && matchHighSpeedTimer != null) {
                                    matchHighSpeedTimer.cancel();
                                }
                                if (isLastRequest) {
                                    //弹出匹配失败dialog
                                    MatchFailedDialog matchFailedDialog = new MatchFailedDialog(OtoChatRoomActivity.this);
                                    matchFailedDialog
                                            .setCallback(new MatchFailedDialog.MatchFailedCallback() {
                                                @Override
                                                public void onClickOK() {
                                                    finish();
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 随机匹配用户10秒匹配一次的定时器
     */
    private CountDownTimer matchNormalTimer = new CountDownTimer(60 * 1000, 10 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isLastRequest = false;
            LogUtils.i("=======》随机匹配1 " + millisUntilFinished);
            if (millisUntilFinished <= 50 * 1000) {
                requestRandomMatch(filter_sex, filter_address, filter_charging_coin_small,
                        filter_charging_coin_big, oldUserId);
            }
        }

        @Override
        public void onFinish() {
            isLastRequest = true;
            LogUtils.i("=======》随机匹配2");
            requestRandomMatch(filter_sex, filter_address, filter_charging_coin_small,
                    filter_charging_coin_big, oldUserId);
        }
    };

    /**
     * 高速匹配5秒匹配一次的定时器
     */
    private CountDownTimer matchHighSpeedTimer = new CountDownTimer(60 * 1000, 5 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isLastRequest = false;
            LogUtils.i("=======》随机匹配3");
            if (millisUntilFinished <= 55 * 1000) {
                requestRandomMatch(filter_sex, filter_address, filter_charging_coin_small,
                        filter_charging_coin_big, oldUserId);
            }
        }

        @Override
        public void onFinish() {
            isLastRequest = true;
            LogUtils.i("=======》随机匹配4");
            requestRandomMatch(filter_sex, filter_address, filter_charging_coin_small,
                    filter_charging_coin_big, oldUserId);
        }
    };

    /**
     * 随机匹配Timer
     */
    private CountDownTimer matchTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long millisToSecond = millisUntilFinished / 1000;
            tvMatchTime.setText(millisToSecond + "S");
        }

        @Override
        public void onFinish() {
            if (matchNormalTimer != null) {
                LogUtils.i("=======》随机匹配1 stop ");
                matchNormalTimer.cancel();
            }
            if (matchHighSpeedTimer != null) {
                matchHighSpeedTimer.cancel();
            }
            //弹出匹配失败dialog
            MatchFailedDialog matchFailedDialog = new MatchFailedDialog(OtoChatRoomActivity.this);
            matchFailedDialog
                    .setCallback(new MatchFailedDialog.MatchFailedCallback() {
                        @Override
                        public void onClickOK() {
                            finish();
                        }
                    })
                    .show();
        }
    };

    /**
     * 更新用户UI信息
     */
    private void setUserInfoView() {
        // Returns early once the activity is finishing, which also covers match responses that
        // arrive after finish().
        if (isFinishing()) {
            return;
        }
        GlideUtils.loadRoundToView(userModel.getAvatar(), imHead, 5);
        GlideUtils.loadBlurryToView(userModel.getAvatar(), roomBgIv);
        user_default_view.setView(0, userModel.getLevel(), userModel.getIncome_level());
        user_default_view.setLlAgeSexView(userModel.getAge(), userModel.getSex());
        tvCity.setText(userModel.getCity());
        tvName.setText(userModel.getUser_nickname());
        // VIP users get a red name. Others get the layout's color back.
        if (defaultNameColor == null) {
            defaultNameColor = tvName.getTextColors();
        }
        // Only an is_vip value of exactly 1 counts as VIP.
        if (userModel.getIs_vip() == 1) {
            tvName.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.red));
        } else {
            tvName.setTextColor(defaultNameColor);
        }
        // Price line from the per-minute coin charge, so a charge of 30 shows "30金币/分钟".
        price.setText(userModel.getCharging_coin() + "金币/分钟");
    }

    /**
     * 展示
     */
    public static final void startRandomMatch1v1ChatRoom(Activity activity, int filter_sex, int filter_address,
                                                         int filter_charging_coin_small, int filter_charging_coin_big) {
        // Type 0 takes only the four filters; the peer and channel come from matching. All four
        // launchers use request code 600.
        Intent intent = new Intent(activity, OtoChatRoomActivity.class);
        intent.putExtra(FILTER_SEX, filter_sex);
        intent.putExtra(FILTER_ADDRESS, filter_address);
        intent.putExtra(FILTER_CHARGING_COIN_SMALL, filter_charging_coin_small);
        intent.putExtra(FILTER_CHARGING_COIN_BIG, filter_charging_coin_big);
        intent.putExtra(START_TYPE, 0);
        activity.startActivityForResult(intent, 600);
    }

    /**
     * 展示
     */
    public static final void start1v1ChatRoom(Activity activity, String channel_id, OTOUserModel userModel) {
        LogUtils.d("====> channel_id " + channel_id);
        // Type 2 receives the channel and peer ready-made; initView joins that channel directly,
        // and the filters stay 0.
        Intent intent = new Intent(activity, OtoChatRoomActivity.class);
        intent.putExtra(CHANNEL_ID, channel_id);
        intent.putExtra(START_TYPE, 2);
        intent.putExtra(USER_MODEL, userModel);
        activity.startActivityForResult(intent, 600);
    }

    /**
     * 展示
     */
    public static final void return1v1ChatRoom(Activity activity, String channel_id, OTOUserModel userModel, boolean isRandom
            , int filter_sex, int filter_address, int filter_charging_coin_small,
                                               int filter_charging_coin_big) {
        LogUtils.d("====> channel_id " + channel_id);
        Intent intent = new Intent(activity, OtoChatRoomActivity.class);
        intent.putExtra(CHANNEL_ID, channel_id);
        // Re-entry carries the filters and the random flag. The end screen and the next search
        // need them, and initView reads them for type 1.
        intent.putExtra(START_TYPE, 1);
        intent.putExtra(USER_MODEL, userModel);
        intent.putExtra(IS_RANDOM, isRandom);
        intent.putExtra(FILTER_SEX, filter_sex);
        intent.putExtra(FILTER_ADDRESS, filter_address);
        intent.putExtra(FILTER_CHARGING_COIN_SMALL, filter_charging_coin_small);
        intent.putExtra(FILTER_CHARGING_COIN_BIG, filter_charging_coin_big);
        activity.startActivityForResult(intent, 600);
    }

    /**
     * 调用视频接口，展示
     */
    public static final void request1v1ChatRoom(Activity activity, OTOUserModel userModel) {
        // Type 3 takes only the peer; the channel comes back from the call request in
        // requestVideoCall.
        Intent intent = new Intent(activity, OtoChatRoomActivity.class);
        intent.putExtra(START_TYPE, 3);
        intent.putExtra(USER_MODEL, userModel);
        activity.startActivityForResult(intent, 600);
    }

    /**
     * Builds a new gift dialog for the peer each time and stores it in the static field that the
     * gift button toggles.
     */
    protected void showSendGiftView(Context context, FragmentManager fragmentManager) {
        giftDialogFragment = new PivateGiftDialogFragment(userModel.getId());
        giftDialogFragment.setType(3);
        giftDialogFragment.setmCallback(new GiftFragmentView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String id, String sum, boolean isFromBag) {
                SendGiftUtils.toSendGift(userModel.getId(), sum, id, isFromBag,
                        new SendGiftUtils.SendGiftListener() {
                            @Override
                            public void onSendGiftListener(LiveGiftToBean liveGiftToBean) {
                                // After a successful send: the keyboard is hidden, the bag is
                                // refreshed, the SVGA plays locally if the gift has one, and the
                                // gift JSON goes into the chat as a custom message tagged
                                // "[礼物消息]".
                                chat_view.getChatLayout().getInputLayout().hideSoftInput();
                                giftDialogFragment.refreshBagData();
                                if (!TextUtils.isEmpty(liveGiftToBean.getSvga())) {//礼物有svga 播放svga
                                    playSvga(liveGiftToBean);
                                }
                                MessageInfo gitMessageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(liveGiftToBean), "[礼物消息]");
                                gitMessageInfo.setExtra("[礼物消息]");
                                chat_view.getChatLayout().sendMessage(gitMessageInfo, false);
                            }
                        });
            }
        });
        giftDialogFragment.show(fragmentManager, "gif");
    }

    /**
     * 礼物消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoSvgaEvent(OtoSvgaEvent otoSvgaEvent) {
        // Gift SVGA events posted through EventBus take the same playSvga path as gifts sent here.
        playSvga(otoSvgaEvent.getGiftToBean());
    }

    /**
     * Converts a gift result into the type 1 CustomSendGiftMsg that the SVGA view queues; the prop
     * name serves as both text and gift name.
     */
    private void playSvga(LiveGiftToBean giftToBean) {
        CustomSendGiftMsg msg = new CustomSendGiftMsg();
        msg.setType(1);
        msg.setText(giftToBean.getProp_name());
        msg.setGift_num(giftToBean.getProp_sum());
        msg.setGift_name(giftToBean.getProp_name());
        msg.setIcon(giftToBean.getProp_icon());
        msg.setTo_user_name(giftToBean.getTo_user_nickname());
        msg.setTo_user_id(giftToBean.getTo_user_id());
        msg.setSvga(giftToBean.getSvga());
        addSvgAMsg(msg);
    }

    /**
     * Two entries: position 0 sends a dice roll and position 1 a rock-paper-scissors throw; any
     * other position does nothing.
     */
    private void showGameMenu(){
        Common.showBottomMenuListDialog(this, new String[]{"掷骰子", "猜拳"}, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                if (position == 0){//掷骰子
                    sendDice();
                }else if(position == 1){
                    sendRock();
                }
            }
        }).build().show();
    }

    /**
     * isRockPaperScissors:是否是剪刀石头布
     * isDice:是否是骰子点子
     * imageIndex:索引（1，2，3，4，5，6）骰子
     * (1，2，3)剪刀石头布
     */
    private void sendDice() {

        // nextInt(6) gives 0 to 5, so imageIndex is 1 to 6. The sender picks the result, the JSON
        // is built by string concatenation with isFinished already true, and it is sent as an
        // animated game message.
        MessageInfo chatMsgItem = MessageInfoUtil.buildCustomMessage("{\"imageIndex\":"+(random.nextInt(6)+1)+",\"isRockPaperScissors\":false,\"isDice\":true,\"isFinished\":true}", "[游戏消息]");
        chatMsgItem.setShowAnimation(true);
        chatMsgItem.setExtra("[游戏消息]");
        chat_view.getChatLayout().sendGameMessage(chatMsgItem, false);

    }

    private void sendRock() {

        // nextInt(3) + 1 gives 1 to 3, the three rock-paper-scissors images; otherwise the message
        // matches sendDice.
        MessageInfo chatMsgItem = MessageInfoUtil.buildCustomMessage("{\"imageIndex\":"+(random.nextInt(3)+1)+",\"isRockPaperScissors\":true,\"isDice\":false,\"isFinished\":true}", "[游戏消息]");
        chatMsgItem.setShowAnimation(true);
        chatMsgItem.setExtra("[游戏消息]");
        chat_view.getChatLayout().sendGameMessage(chatMsgItem, false);

    }


    /**
     * Single click handler for the bound buttons. Most cases first hide the chat input row if it
     * is visible, so opening another action closes text entry.
     */
    @OnClick({R.id.im_send_pic, R.id.im_send_gift, R.id.im_send_msg, R.id.im_screen_small, R.id.hang_up, R.id.im_mute, R.id.im_hands_free,
            R.id.im_head, R.id.tv_cancel_match, R.id.tv_high_speed_match, R.id.rl_match_success, R.id.tv_cancel, R.id.tv_next, R.id.ll_sound,
            R.id.im_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_send_pic://发送图片消息
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                startSendPhoto();
                break;
            case R.id.im_send_gift://发送礼物消息
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                // Toggle: a visible gift dialog is dismissed; otherwise a new one is built, even
                // when an old hidden instance exists.
                if (giftDialogFragment != null) {
                    if (giftDialogFragment.isVisible()) {
                        giftDialogFragment.dismiss();
                    } else {
                        showSendGiftView(this, getSupportFragmentManager());
                    }
                } else {
                    showSendGiftView(this, getSupportFragmentManager());
                }
                break;
            case R.id.im_send_msg://发送文本消息
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                } else {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.VISIBLE);
                }
                break;
            case R.id.im_screen_small:
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                // Shrinking goes through onBackPressed, so the small-screen event is posted only
                // once the call time is above zero.
                onBackPressed();
                break;
            case R.id.hang_up://挂断
                // While an invite is out and unanswered, the call is cancelled; after isInChat, or
                // when no invite was delivered, it is hung up.
                if (isInLink) {
                    cancelVoiceCall(this, true, false);
                } else {
                    handUpVoiceCall(this, true, false);
                }
                break;
            case R.id.im_mute://禁音
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                // Flips the app-wide mute flag that the type 2 join path also reads, swaps the
                // icon, then applies the flag to the local RTC stream.
                if (!CuckooApplication.isMute) {
                    imMute.setImageResource(R.mipmap.mute);
                    CuckooApplication.isMute = true;
                } else {
                    imMute.setImageResource(R.mipmap.un_mute);
                    CuckooApplication.isMute = false;
                }
                RtcManager.muteLocalAudioStream(CuckooApplication.isMute);
                break;
            case R.id.ll_sound://播放用户语音
                RtcManager.startAudioMixing(userModel.getAudio_file(), true, false, 1);
                break;
            case R.id.im_hands_free://免提
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                // The speaker state is read back from RtcManager on each press rather than stored
                // here, so the icon follows the engine's current setting.
                if (!RtcManager.isSpeakerphoneEnabled()) {
                    imHandsFree.setImageResource(R.mipmap.hands_free);
                    RtcManager.setEnableSpeakerphone(true);
                } else {
                    imHandsFree.setImageResource(R.mipmap.un_hands_free);
                    RtcManager.setEnableSpeakerphone(false);
                }
                break;
            case R.id.im_head:
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                Common.jumpUserPage(this, userModel.getId());
                break;
            case R.id.tv_cancel_match://取消匹配
                finish();
                break;
            case R.id.tv_high_speed_match://高速匹配
                // A second press while accelerated only shows a toast. Otherwise the price from
                // ConfigModel is shown for confirmation, and the acceleration API is called only
                // if the user presses the right button.
                if (isHighSpeed) {
                    ToastUtils.showShort("正在加速匹配中");
                    return;
                }
                ToastUtils.showShort("开始加速匹配");
                confirmDialog = new ConfirmDialog(this)
                        .setContent("确定支付" + ConfigModel.getInitData().getAccelerate_matching() + "金币,进行加速匹配？")
                        .setLeftButton("取消")
                        .setRightButton("确定")
                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                Api.accelerate_matching(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(body, JsonRequestBase.class);
                                        if (jsonRequestBase.isOk()) {
                                            // On success the 5 s timer replaces the 10 s one,
                                            // while matchTimer keeps its own countdown and can
                                            // still end the search.
                                            matchHighSpeedTimer.start();
                                            if (matchNormalTimer != null) {
                                                matchNormalTimer.cancel();
                                                LogUtils.i("=======》随机匹配1 stop ");
                                            }
                                            isHighSpeed = true;
                                        } else if (jsonRequestBase.getCode() == 10002) {//余额不足
                                            ToastUtils.showShort("余额不足，请先充值");
                                            RechargeActivity.startRechargeActivity(OtoChatRoomActivity.this);
                                        } else {
                                            ToastUtils.showShort(jsonRequestBase.getMsg());
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        });
                confirmDialog.show();
                break;
            case R.id.rl_match_success:
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cancel:
                // Cancel, shown only for type 3, hangs up with the same arguments as the invite
                // timeout.
                handUpVoiceCall(this, true, false);
                break;
            case R.id.tv_next:
                // Next hangs up the current attempt, then restarts matching with the same filters;
                // oldUserId still holds the last matched id.
                handUpVoiceCall(this, true, false);
                reSearch();
                break;
            case R.id.im_game:
                if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
                    chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
                }
                showGameMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Checks at runtime only on API 23 and above; below that it returns true. A missing permission
     * opens the settings dialog, without a system request, and returns false.
     */
    protected boolean checkPermission(Context context, String permission) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {//无权限，申请权限
                showPermissionDialog();
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    /**
     * Storage permissions are checked first for every type, and each failure shows the dialog and
     * stops further checks; for VIDEO_RECORD the && skips the microphone check when camera is
     * missing.
     */
    protected boolean checkPermission(int requestType) {
        if (!checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        if (requestType == SEND_FILE || requestType == SEND_PHOTO) {
            return true;
        } else if (requestType == CAPTURE) {
            return checkPermission(this, Manifest.permission.CAMERA);
        } else if (requestType == AUDIO_RECORD) {
            return checkPermission(this, Manifest.permission.RECORD_AUDIO);
        } else if (requestType == VIDEO_RECORD) {
            return (checkPermission(this, Manifest.permission.CAMERA) && checkPermission(this, Manifest.permission.RECORD_AUDIO));
        } else {
            return true;
        }
    }

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            // The positive button opens this app's system details screen, where permissions can be
            // granted. Both buttons cancel the dialog first.
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    protected void startSendPhoto() {
        // A missing permission stops here after the dialog; nothing is queued to resume the picker
        // later.
        if (!checkPermission(SEND_PHOTO)) {
            LogUtils.i("startSendPhoto checkPermission failed");
            return;
        }
        // Opens the system content picker for any image type; the Uri returns in onActivityResult
        // under REQUEST_CODE_PHOTO.
        Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
        intent1.setType("image/*");
        intent1.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent1, REQUEST_CODE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For either request code, RESULT_OK sends the picked Uri as an image message; any other
        // result does nothing.
        if (requestCode == REQUEST_CODE_FILE || requestCode == REQUEST_CODE_PHOTO) {
            switch (resultCode) {
                case RESULT_OK:
                    MessageInfo info = MessageInfoUtil.buildImageMessage(data.getData(), true);
                    chat_view.getChatLayout().sendMessage(info, false);//发送图片消息
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Empty base-class hooks; all setup for this screen happens in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(String module, final int errCode, String errMsg) {
    }

    /**
     * Returns to the matching panel and restarts the countdown and the 10 s polling timer. The
     * high-speed timer is stopped, so acceleration must be bought again. Null checks matter
     * because onDestroy nulls the timers.
     */
    private void reSearch() {
        isLastRequest = false;
        isHighSpeed = false;
        isInMatching();
        if (matchTimer != null) {
            matchTimer.start();
        }
        if (matchNormalTimer != null) {
            LogUtils.i("=======》随机匹配1 start ");
            matchNormalTimer.start();
        }
        if (matchHighSpeedTimer != null) {
            matchHighSpeedTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomEvent(CustomMsg msg) {
        // Only type 1 custom messages are cast to CustomSendGiftMsg and queued as gift animations;
        // other types are ignored here.
        if (msg.getType() == 1) {
            addSvgAMsg((CustomSendGiftMsg) msg);
        }
    }

    @Override
    protected void onDestroy() {
        // An unanswered invite is cancelled before teardown.
        if (isInLink) {
            cancelVoiceCall(this, true, false);
        }
        if (svga_view != null) {
            svga_view.stopSvgaHandel();
        }
        // Timers are cancelled and nulled; the null checks in the match callbacks and reSearch
        // guard against responses that arrive after destroy.
        if (matchTimer != null) {
            matchTimer.cancel();
            matchTimer = null;
        }
        if (matchNormalTimer != null) {
            LogUtils.i("=======》随机匹配1 stop ");
            matchNormalTimer.cancel();
            matchNormalTimer = null;
        }

        if (matchHighSpeedTimer != null) {
            matchHighSpeedTimer.cancel();
            matchHighSpeedTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The static gift dialog field is cleared, because a static reference would otherwise keep
        // the dialog and its callbacks into this activity alive.
        giftDialogFragment = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallTimerEvent event) {
        // Replaces the waiting text with the formatted duration, and stores the raw time that
        // onBackPressed checks.
        tvCallTime.setText(event.getTimer());
        time = event.getTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCloseRoomThread(EventHideInputLayput layput) {
        // Hides the input row when another component posts EventHideInputLayput.
        if (chat_view.getChatLayout().getInputLayout().getVisibility() == View.VISIBLE) {
            chat_view.getChatLayout().getInputLayout().setVisibility(View.GONE);
        }
    }
}
