/*
 * Runs one side of a paid or free one-to-one video call on the Agora RTC engine shared through
 * RtcManager, and finishes when the call ends. After the views are set up, initData asks the
 * server whether this call is free, which picks which labels are shown, starts the app-wide
 * charging timer and starts a once-a-minute poll for reward and balance. initSet renders local
 * video and either joins the channel or, when reopened from the floating window, only re-renders
 * the remote user. Events arrive on the main thread and drive the remote view, gift animations and
 * call end. Leaving or dropping to the floating window both end here in onDestroy, which leaves
 * the channel only when no floating window was opened.
 */
package com.evtenix.peiwan.videoline;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tillusory.sdk.TiSDKManager;
import cn.tillusory.tiui.TiPanelLayout;

import com.alibaba.fastjson.JSONObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.GiftInfoAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.GiftBottomDialog;
import com.evtenix.peiwan.event.EImOnCloseVideoLine;
import com.evtenix.peiwan.event.EImOnPrivateMessage;
import com.evtenix.peiwan.event.EImVideoCallEndMessages;
import com.evtenix.peiwan.event.VideoLineFirstViewEvent;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.JsonRequest;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCheckIsCharging;
import com.evtenix.peiwan.json.JsonRequestDoPrivateSendGif;
import com.evtenix.peiwan.manage.AppManager;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.modle.UserChatData;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.evtenix.peiwan.ui.DialogH5Activity;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.BGTimedTaskManage;
import com.evtenix.peiwan.utils.DialogHelp;
import com.evtenix.peiwan.utils.TimingUtils;
import com.evtenix.peiwan.videoline.beautty.AGRender;
import com.evtenix.peiwan.videoline.beautty.VideoPreProcessing;
import com.evtenix.peiwan.widget.GiftAnimationContentView;
import com.evtenix.peiwan.window.FloatPermissionManager;
import com.evtenix.peiwan.window.LiveTopWindowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives gift-send results from the gift dialog, charging and hang-up callbacks from the app's
 * call-time business object, and clock ticks from the timing helper, all on this one activity.
 */
public class VideoLineActivity extends BaseActivity implements GiftBottomDialog.DoSendGiftListen, CuckooVideoLineTimeBusiness.VideoLineTimeBusinessCallback, TimingUtils.TimeCallBack {

    /**
     * Intent extra key for the remote user's int id, read once in initView into videoUid.
     */
    public static final String VIDEO_UID = "VIDEO_UID";
    public static final String CALL_USER_DATA = "CALL_USER_DATA";
    /**
     * Intent extra key declared here but not read in this class; whether the call is free comes
     * from the server in userIsNeedPayMoney instead.
     */
    public static final String IS_NEED_CHARGE = "IS_NEED_CHARGE";
    /**
     * Intent extra key; true means the call was already joined from the floating window, so
     * initSet must not join the channel again.
     */
    public static final String SMALL_WINDOW_IN = "SMALL_WINDOW_IN";
    private static final int PERMISSION_REQ_ID_CAMERA = 23;
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    @BindView(R.id.root_view)
    RelativeLayout root_view;
    @BindView(R.id.tv_time_info)
    TextView tv_time_info;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.user_coin)
    TextView tv_userCoin;
    @BindView(R.id.this_player_number)
    TextView tvPlayerNumber;
    @BindView(R.id.this_player_img)
    CircleImageView ivHeadImage;
    @BindView(R.id.this_player_loveme)
    TextView tv_follow;
    @BindView(R.id.this_player_name)
    TextView tvNickName;
    @BindView(R.id.videochat_timer)
    TextView videoChatTimer;
    @BindView(R.id.videochat_unit_price)
    TextView tv_chat_unit_price;
    //底部菜单
    @BindView(R.id.videochat_voice)
    ImageView ivIsSoundOut;
    @BindView(R.id.videochat_switch)
    ImageView ivCutCamera;
    @BindView(R.id.videochat_gift)
    ImageView ivVideoGift;
    @BindView(R.id.close_video_chat)
    ImageView ivCloseVideo;

    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView mGiftAnimationContentView;
    @BindView(R.id.lv_live_room)
    RecyclerView rvGiftInfoRv;
    @BindView(R.id.tl_view)
    TiPanelLayout tl_view;

    /**
     * 美颜开关按钮
     */
    @BindView(R.id.iv_open_beauty)
    ImageView iv_open_beauty;
    /**
     * Placeholder shown over the small frame when the local camera is off and the local video sits
     * in the small frame.
     */
    @BindView(R.id.video_chat_small_bac)
    FrameLayout smallVideoViewBac;
    /**
     * Placeholder shown over the big frame when the local camera is off and the local video sits
     * in the big frame.
     */
    @BindView(R.id.video_chat_big_bac)
    FrameLayout flBigVideoViewBac;
    @BindView(R.id.video_chat_small)
    FrameLayout video_chat_small;
    @BindView(R.id.video_chat_big)
    FrameLayout fl_video_chat_big;
    private ImageView iv_video_chat_lucky_corn;//幸运转盘
    private ImageView iv_close_camera;//关闭摄像头

    private VideoCanvas smallVideoCanvas;

    /**
     * Set from the server's is_free flag once the charging check returns; stays false until then,
     * so the gift menu is hidden and gift messages use to_msg before the reply arrives.
     */
    private boolean isFree = false;
    private VideoCanvas bigVideoCanvas;
    @BindView(R.id.top_holder)
    View top;
    /**
     * True when this screen is reopened from the floating window; read in initSet to skip
     * joinChannel.
     */
    private boolean smallWindowIn;
    private int toVideoUid;


    /**
     * 要接通的视频的用户id
     */
    private int videoUid;
    /**
     * 礼物对话框
     */
    private GiftBottomDialog giftBottomDialog;
    private GiftInfoAdapter giftInfoAdapter;

    private UserChatData chatData;

    /**
     * Same list instance is handed to the adapter, so pushGiftMsg adds lines here and then only
     * needs to notify the adapter.
     */
    private List<String> guardInfoList = new ArrayList<>();
    /**
     * 判断当前要显示大视图还的小视图
     */
    private int videoViewStatus = 1;//1:大图给对方，小图给自己
    /**
     * 是否打开里摄像头
     */
    private boolean isOpenCamera = true;
    /**
     * 接收心跳时间
     */
    private BGTimedTaskManage getVideoTimeInfoTask;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_chat;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // Status bar goes translucent before anything else so the video frames can draw under it.
        QMUIStatusBarHelper.translucent(this);
        smallWindowIn = getIntent().getBooleanExtra(SMALL_WINDOW_IN, false);
        videoUid = getIntent().getIntExtra(VIDEO_UID, 0);
        // chatData may be null when the extra is missing; initData and initSet then return early,
        // so no channel is joined and no charging starts.
        chatData = getIntent().getParcelableExtra(CALL_USER_DATA);
        iv_close_camera = findViewById(R.id.iv_close_camera);
        iv_video_chat_lucky_corn = findViewById(R.id.iv_video_chat_lucky_corn);
        video_chat_small.setOnClickListener(this);
        fl_video_chat_big.setOnClickListener(this);
        iv_video_chat_lucky_corn.setOnClickListener(this);
        iv_open_beauty.setOnClickListener(this);
        // Starts the gift animation handler; onStop stops it and onRestart starts it again,
        // keeping it running only while the screen is visible.
        mGiftAnimationContentView.startHandel();
        videoChatTimer.setTextColor(getResources().getColor(R.color.white));

        // Optional server-configured notice shown as a long toast when the call opens; an empty or
        // missing text shows nothing.
        String video_call_msg_alert = ConfigModel.getInitData().getVideo_call_msg_alert();
        if (!TextUtils.isEmpty(video_call_msg_alert))
            ToastUtils.showLong(video_call_msg_alert);
        tv_reward.setText("礼物打赏:");
        tv_userCoin.setText("对方余额:");
        rvGiftInfoRv.setLayoutManager(new LinearLayoutManager(this));
        giftInfoAdapter = new GiftInfoAdapter(guardInfoList, this);
        rvGiftInfoRv.setAdapter(giftInfoAdapter);
        //如果配置了美颜的key就显示开关
        if (!TextUtils.isEmpty(ConfigModel.getInitData().getBogokj_beauty_sdk_key())) {
            iv_open_beauty.setVisibility(View.VISIBLE);
            initBoGoBeautySdk();
        }

    }

    /**
     * Binds the beauty panel and the render hook to the same SDK instance and creates the
     * pre-processing switch once; joinChannel turns processing on and onDestroy turns it off and
     * destroys the SDK.
     */
    private void initBoGoBeautySdk() {
        /**
         * 初始化美颜
         */
        tl_view.init(TiSDKManager.getInstance());
        AGRender.init(TiSDKManager.getInstance());
        if (mVideoPreProcessing == null) {
            mVideoPreProcessing = new VideoPreProcessing();
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoCallEndThread(EImVideoCallEndMessages messages) {
        // 在ui线程执行
        LogUtils.i("收到消息一对一视频结束请求消息:" + messages.getMsg().getSender().getUser_nickname());
        try {
            CustomMsg customMsgVideo = messages.getMsg();
            if (customMsgVideo.getMsg_content() != null && !TextUtils.isEmpty(customMsgVideo.getMsg_content() + "")) {
                ToastUtils.showShort(customMsgVideo.getMsg_content() + "");
            } else {
                ToastUtils.showShort("对方关闭视频通话");
            }
            showLiveLineEnd(1);
        } catch (Exception e) {
            LogUtils.i("收到消息一对一视频结束请求消息错误error" + e.getMessage());
        }

    }

    /**
     * Free-call layout: hides the price, time, reward and balance labels.
     */
    private void initBeCallView() {
        tv_chat_unit_price.setVisibility(View.GONE);
        tv_time_info.setVisibility(View.GONE);
        tv_reward.setVisibility(View.GONE);
        tv_userCoin.setVisibility(View.GONE);
    }

    /**
     * Paid-call layout: shows time, reward and balance labels, which requestGetVideoCallTimeInfo
     * fills every minute; the unit price stays hidden in both layouts.
     */
    private void initCallView() {
        tv_chat_unit_price.setVisibility(View.GONE);
        tv_time_info.setVisibility(View.VISIBLE);
        tv_reward.setVisibility(View.VISIBLE);
        tv_userCoin.setVisibility(View.VISIBLE);
    }

    /**
     * The button's selected state doubles as the mute flag: selected means muted. It is flipped
     * first, then passed to the engine, so the icon and the audio state always match.
     */
    public void onLocalAudioMuteClicked() {
        if (ivIsSoundOut.isSelected()) {
            ivIsSoundOut.setSelected(false);
            ivIsSoundOut.setImageResource(R.drawable.icon_call_unmute);
        } else {
            ivIsSoundOut.setSelected(true);
            ivIsSoundOut.setImageResource(R.drawable.icon_call_muted);
        }
        RtcManager.getRtcEngine().muteLocalAudioStream(ivIsSoundOut.isSelected());
    }

    /**
     * Dispatches taps by view id; the listeners come from initView, initSet and the OnClick
     * annotation. A tap on the big frame reaches here but matches no case, so only the small frame
     * swaps views.
     */
    @Override
    @OnClick({2131298045, 2131298618})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.videochat_voice:
                onLocalAudioMuteClicked();
                break;
            case R.id.close_video_chat:
                logoutChat();
                break;
            case R.id.this_player_img:
                // Opens the remote user's profile page by their id.
                Common.jumpUserPage(this, chatData.getUserModel().getId());
                break;
            case R.id.videochat_switch:
                doCutCamera();
                break;
            case R.id.video_chat_close_iv:
                onBackPressed();
                break;
            case R.id.videochat_gift:
                clickOpenGiftDialog();
                break;
            case R.id.this_player_loveme:
                doLoveHer();
                break;
            case R.id.video_chat_small:
                switchVideoView();
                break;
            case R.id.iv_close_camera:
                //开启或关闭摄像头
                closeCamera();
                break;
            case R.id.iv_open_beauty:
                //开启美颜相机
                tl_view.open();
                break;
            case R.id.iv_video_chat_lucky_corn:
                //开启幸运转盘
                Intent intent = new Intent(this, DialogH5Activity.class);
                // Opens the configured lucky-wheel web page in DialogH5Activity; that page's
                // static instance is finished again when this call ends or is destroyed.
                intent.putExtra("uri", ConfigModel.getInitData().getApp_h5().getTurntable_url());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Binds the remote uid to the big frame. In state 2 the big frame holds the local camera, so
     * it records the uid and swaps instead: switchVideoView then takes its else branch, puts the
     * remote uid in the big frame and returns to state 1.
     */
    private void setupRemoteVideo(int uid) {
        if (videoViewStatus == 2) {
            videoUid = uid;
            switchVideoView();
            return;
        }
        //如果当前已经有了远程用户视图就移除出所有的试图
        if (fl_video_chat_big.getChildCount() >= 1) {
            fl_video_chat_big.removeAllViews();
        }
        /**
         * 设置远程视频流
         */
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // The uid tag lets onRemoteUserVideoMuted check that the view it hides belongs to the user
        // who muted.
        surfaceView.setTag(uid); // for mark purpose
        fl_video_chat_big.addView(surfaceView);
        videoUid = uid;
        bigVideoCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        RtcManager.getRtcEngine().setupRemoteVideo(bigVideoCanvas);
    }

    /**
     * Empties the big frame; this method has no caller here.
     */
    private void onRemoteUserLeft() {
        fl_video_chat_big.removeAllViews();
    }

    /**
     * Hides or shows the big frame's first child only when its tag equals the muting uid. In state
     * 2 the big child is the untagged local view, so its tag is null and nothing changes.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        SurfaceView surfaceView = (SurfaceView) fl_video_chat_big.getChildAt(0);

        if (surfaceView == null) return;
        Object tag = surfaceView.getTag();
        if (tag != null && (int) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Acts on the old camera state and flips it at the end. When turning off, the placeholder goes
     * over whichever frame holds the local view: the small one in state 1, the big one in state 2.
     * When turning on, both placeholders are hidden.
     */
    private void closeCamera() {
        if (isOpenCamera) {
            RtcManager.getRtcEngine().enableLocalVideo(false);
            if (videoViewStatus == 1) {
                smallVideoViewBac.setVisibility(View.VISIBLE);
                flBigVideoViewBac.setVisibility(View.GONE);
            } else {
                smallVideoViewBac.setVisibility(View.GONE);
                flBigVideoViewBac.setVisibility(View.VISIBLE);
            }
            iv_close_camera.setImageResource(R.mipmap.ic_close_camera);
            ToastUtils.showLong("摄像头已关闭");
        } else {
            RtcManager.getRtcEngine().enableLocalVideo(true);
            video_chat_small.setVisibility(View.VISIBLE);
            smallVideoViewBac.setVisibility(View.GONE);
            flBigVideoViewBac.setVisibility(View.GONE);
            iv_close_camera.setImageResource(R.mipmap.ic_open_camera);
            ToastUtils.showLong("摄像头已打开");
        }
        isOpenCamera = !isOpenCamera;

    }

    /**
     * Swaps which frame shows which stream. Both frames are cleared and both canvases are detached
     * by passing null before new views are made, so no old SurfaceView stays bound to a stream.
     */
    private void switchVideoView() {
        video_chat_small.removeAllViews();
        fl_video_chat_big.removeAllViews();
        fl_video_chat_big.setVisibility(View.VISIBLE);
        RtcManager.getRtcEngine().setupLocalVideo(null);
        RtcManager.getRtcEngine().setupRemoteVideo(null);
        /**
         * 交换大小视图
         */
        if (videoViewStatus == 1) {
            // State 1 to 2: the remote uid moves to a new view in the small frame, and the local
            // camera, uid 0, goes to the big frame.
            SurfaceView surfaceView2 = RtcEngine.CreateRendererView(getBaseContext());
            surfaceView2.setTag(videoUid);
            video_chat_small.addView(surfaceView2);
            // Puts the small SurfaceView's layer above the big one so it is not drawn underneath.
            surfaceView2.setZOrderMediaOverlay(true);
            smallVideoCanvas = new VideoCanvas(surfaceView2, VideoCanvas.RENDER_MODE_HIDDEN, videoUid);
            RtcManager.getRtcEngine().setupRemoteVideo(smallVideoCanvas);

            SurfaceView surfaceView3 = RtcEngine.CreateRendererView(getBaseContext());
            fl_video_chat_big.addView(surfaceView3);
            // Local video is bound with uid 0 and no tag, which is why remote mute events leave
            // this view alone.
            bigVideoCanvas = new VideoCanvas(surfaceView3, VideoCanvas.RENDER_MODE_HIDDEN, 0);
            RtcManager.getRtcEngine().setupLocalVideo(bigVideoCanvas);

            videoViewStatus = 2;//变成2，大图是自己，小图是对方
        } else {
            // State 2 to 1: local camera back to the small frame and the remote uid, tagged, back
            // to the big frame.
            SurfaceView surfaceView1 = RtcEngine.CreateRendererView(getBaseContext());
            video_chat_small.addView(surfaceView1);
            surfaceView1.setZOrderMediaOverlay(true);
            smallVideoCanvas = new VideoCanvas(surfaceView1, VideoCanvas.RENDER_MODE_HIDDEN, 0);
            RtcManager.getRtcEngine().setupLocalVideo(smallVideoCanvas);

            SurfaceView surfaceView2 = RtcEngine.CreateRendererView(getBaseContext());
            surfaceView2.setTag(videoUid);
            fl_video_chat_big.addView(surfaceView2);
            bigVideoCanvas = new VideoCanvas(surfaceView2, VideoCanvas.RENDER_MODE_HIDDEN, videoUid);
            RtcManager.getRtcEngine().setupRemoteVideo(bigVideoCanvas);

            videoViewStatus = 1;//变成1，大图是对方，小图是自己
        }
        //如果当前是关闭摄像头状态
        if (!isOpenCamera) {
            if (videoViewStatus == 1) {
                smallVideoViewBac.setVisibility(View.VISIBLE);
                flBigVideoViewBac.setVisibility(View.GONE);
            } else {
                smallVideoViewBac.setVisibility(View.GONE);
                flBigVideoViewBac.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置渲染模块
     */
    private void initAgoraEngineAndJoinChannel() {
        // Video and audio are enabled and the local canvas set up before startPreview, so the
        // camera preview has a view to draw into before the channel is joined.
        RtcManager.getRtcEngine().enableVideo();
        RtcManager.getRtcEngine().enableAudio();
        // Starts in state 1 with the camera on, so the small placeholder is hidden.
        smallVideoViewBac.setVisibility(View.GONE);
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        surfaceView.setZOrderMediaOverlay(true);
        smallVideoCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        RtcManager.getRtcEngine().setupLocalVideo(smallVideoCanvas);

        RtcManager.getRtcEngine().startPreview();
        // Playback signal volume passed as 200 to RtcManager for remote audio.
        RtcManager.adjustPlaybackSignalVolume(200);

        // Any older child is cleared so the small frame holds only this local preview.
        video_chat_small.removeAllViews();
        video_chat_small.addView(surfaceView);
    }

    /**
     * 加入通道
     */
    private void joinChannel() {
        // Joins with no token and uid 0, which lets the engine assign the local uid; the channel
        // name comes from the call data.
        RtcManager.getRtcEngine().joinChannel(null, chatData.getChannelName(), null, 0);
        //开启美颜预处理
        if (mVideoPreProcessing != null) {
            mVideoPreProcessing.enablePreProcessing(true);
        }
    }

    @Override
    protected void initData() {
        if (chatData == null) return;
        // Starts the server check that decides free or paid, which also starts charging and the
        // minute poll.
        userIsNeedPayMoney();
    }

    @Override
    protected void initSet() {
        if (chatData == null) return;
        setOnclickListener(ivIsSoundOut, ivCloseVideo, ivCutCamera, ivVideoGift, ivHeadImage, tv_follow, iv_close_camera);
        // The local preview is set up in both cases; a screen reopened from the floating window
        // only needs to rebind the remote view because the channel was already joined.
        initAgoraEngineAndJoinChannel();
        if (!smallWindowIn) {
            joinChannel();
        } else {
            setupRemoteVideo(videoUid);
        }


    }

    private void initBeCallAction() {

    }

    private void initCallAction() {

    }

    //切换前后摄像头
    private void doCutCamera() {
        RtcManager.getRtcEngine().switchCamera();
    }

    //静音或恢复本地及远端的音视频流
    private void operationVideoAndAudio(boolean isMute) {
        RtcManager.getRtcEngine().muteLocalAudioStream(isMute);
        RtcManager.getRtcEngine().muteLocalVideoStream(isMute);
        RtcManager.getRtcEngine().muteAllRemoteVideoStreams(isMute);
        RtcManager.getRtcEngine().muteAllRemoteAudioStreams(isMute);
    }

    /**
     * Silences all streams first, shows a loading dialog, asks the shared call-time business to
     * hang up, leaves the channel and stops the minute poll. The loading dialog is hidden in
     * onHangUpVideoSuccess, which then finishes the screen.
     */
    private void hangUpVideo() {
        operationVideoAndAudio(true);
        showLoadingDialog(getString(R.string.loading_huang_up));
        CuckooApplication.getInstances().cuckooVideoLineTimeBusiness.doHangUpVideo();
        RtcManager.leaveChannel();
        if (getVideoTimeInfoTask != null)
            getVideoTimeInfoTask.stopRunnable();
    }

    /**
     * 点击开始礼物对话框
     */
    private void clickOpenGiftDialog() {
        if (giftBottomDialog == null) {
            giftBottomDialog = new GiftBottomDialog(this, chatData.getUserModel().getId());
            giftBottomDialog.setType(1);
            giftBottomDialog.setChanelId(chatData.getChannelName());
            giftBottomDialog.setDoSendGiftListen(this);
        }
        if (!isFree)
            giftBottomDialog.hideMenu();
        giftBottomDialog.show();
    }

    @Override
    public void onSuccess(JsonRequestDoPrivateSendGif gif) {
    }

    /**
     * 推送礼物数据
     */
    private void pushGiftMsg(CustomMsgPrivateGift msg) {
        GiftAnimationModel giftAnimationModel = new GiftAnimationModel();
        giftAnimationModel.setUserAvatar(msg.getSender().getAvatar());
        giftAnimationModel.setUserNickname(msg.getSender().getUser_nickname());
        giftAnimationModel.setMsg(msg.getFrom_msg());
        giftAnimationModel.setGiftIcon(msg.getProp_icon());
        if (mGiftAnimationContentView != null) {
            //如果是免费视频就是对方给自己发礼物
            if (!isFree) {
                String to_msg = msg.getTo_msg();
                guardInfoList.add("系统消息:" + to_msg);
            } else {
                String from_msg = msg.getFrom_msg();
                guardInfoList.add("系统消息:" + from_msg);
            }
            giftInfoAdapter.setData(guardInfoList);
            giftInfoAdapter.notifyDataSetChanged();
            mGiftAnimationContentView.addGift(giftAnimationModel);
        }

    }

    /**
     * Engine events forwarded on the main thread. The type string picks the action: a first
     * decoded remote frame binds the remote view, a remote video mute hides or shows the tagged
     * view, and a remote video enable toggles the whole big frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstViewEvent(final VideoLineFirstViewEvent event) {

        Log.e("onFirstViewEvent", "" + event.getType());
        switch (event.getType()) {
            case "onFirstRemoteVideoDecoded":
                // runOnUiThread runs the action at once here, since this subscriber is already
                // delivered on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setupRemoteVideo(event.getUid());
                    }
                });
                break;
            case "onUserMuteVideo":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRemoteUserVideoMuted(event.getUid(), event.isMute());
                    }
                });
                break;
            case "onUserEnableVideo":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event.isEnable()) {
                            fl_video_chat_big.setVisibility(View.VISIBLE);
                        } else {
                            fl_video_chat_big.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {
    }

    /**
     * Asks for confirmation and hangs up only if the positive button is tapped.
     */
    private void logoutChat() {
        DialogHelp.getConfirmDialog(this, getString(R.string.is_huang_call), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hangUpVideo();
            }
        }).show();
    }

    /**
     * Called when the charging side reports too little balance: hangs up first, then tells the
     * user.
     */
    private void doBalance() {
        hangUpVideo();
        ToastUtils.showShort(R.string.money_insufficient);
    }

    @Override
    protected void doLogout() {
        // Leaves the RTC channel after the base logout steps so the call does not stay joined
        // after logout.
        super.doLogout();
        RtcManager.leaveChannel();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateGiftEvent(EImOnPrivateMessage msg) {
        // Passes the private gift payload to the list and animation view.
        pushGiftMsg(msg.customMsgPrivateGift);
        LogUtils.i("收到消息发送礼物消息:" + msg.customMsgPrivateGift.getFrom_msg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseVideoEvent(EImOnCloseVideoLine msg) {
        // Shows the server's close reason in a dialog and hangs up at once, without asking for
        // confirmation.
        DialogHelp.getMessageDialog(this, msg.customMsgCloseVideo.getMsg_content()).show();
        hangUpVideo();
        LogUtils.i("收到后台关闭视频消息:" + msg.customMsgCloseVideo.getMsg_content());
    }

    private void doLoveHer() {
        // Follows the remote user with the current user's id and token; on code 1 the follow
        // button is hidden so it cannot be tapped again.
        Api.doLoveTheUser(chatData.getUserModel().getId(), uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (JsonRequest.getJsonObj(s).getCode() == 1) {
                    concealView(tv_follow);
                    showToastMsg("关注成功!");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays awake only while this activity is in the foreground; onPause clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGiftAnimationContentView != null)
            mGiftAnimationContentView.stopHandel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mGiftAnimationContentView != null)
            mGiftAnimationContentView.startHandel();
    }

    /**
     * 进行美颜的相关处理
     */
    private VideoPreProcessing mVideoPreProcessing;//美颜的开关
    /**
     * Set true only just before finishing into the floating window; onDestroy reads it to keep the
     * channel and the app-wide timers.
     */
    boolean isOpenSamllWindow;

    @Override
    protected void onDestroy() {
        // Stops the poll, closes the web page and tears down beauty whatever the exit path is.
        super.onDestroy();
        if (getVideoTimeInfoTask != null)
            getVideoTimeInfoTask.stopRunnable();
        if (DialogH5Activity.instance != null)
            DialogH5Activity.instance.finish();
        if (mVideoPreProcessing != null) {
            mVideoPreProcessing.enablePreProcessing(false);
            TiSDKManager.getInstance().destroy();
        }
        Log.e("videoTimeCharging", isOpenSamllWindow + "==isOpenSamllWindow");
        // When no floating window took over, the channel is left and the app-wide call-time
        // business and timing helper are stopped and cleared so they cannot call back into this
        // activity after it is gone.
        if (!isOpenSamllWindow) {
            RtcManager.leaveChannel();
            /**
             * 清空 视频计时器 以及 计时送点逻辑
             */
            CuckooApplication.getInstances().cuckooVideoLineTimeBusiness = null;
            if (CuckooApplication.getInstances().timingUtils != null)
                CuckooApplication.getInstances().timingUtils.stop();
            CuckooApplication.getInstances().timingUtils = null;
            Log.e("videoTimeCharging", "destoruy");
        }

    }

    /**
     * 显示对方以及自己挂断,退出直播间
     */
    private void showLiveLineEnd(int isClick) {
        if (DialogH5Activity.instance != null)
            DialogH5Activity.instance.finish();
        LiveTopWindowUtils.destoryWindow();
        finish();
    }


    @Override
    public void onCallbackNotBalance() {
        doBalance();
    }


    @Override
    public void onCallbackChargingSuccess() {

    }

    @Override
    public void onCallbackCallRecordNotFount() {
        showToastMsg("通话记录不存在");
        finish();
    }

    @Override
    public void onCallbackCallNotMuch(String failMsg) {
        DialogHelp.getConfirmDialog(this, failMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RechargeActivity.startRechargeActivity(VideoLineActivity.this);
            }
        }).show();

    }

    @Override
    public void onCallbackEndVideo(String msg) {
        showToastMsg(msg);
        if (CuckooApplication.getInstances().cuckooVideoLineTimeBusiness != null)
            CuckooApplication.getInstances().cuckooVideoLineTimeBusiness.doHangUpVideo();
    }

    @Override
    public void onHangUpVideoSuccess(int isClick) {
        hideLoadingDialog();
        showLiveLineEnd(isClick);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * 切换到小窗模式
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .title("退出提示")
                .content("是否继续播放？")
                .positiveText("小窗播放")
                .negativeText("直接退出")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        boolean requestFloatPermission = FloatPermissionManager.isRequestFloatPermission(VideoLineActivity.this);
                        toOpenWindow(requestFloatPermission, false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        logoutChat();
                    }
                })
                .show();

    }

    //悬浮窗权限提示的次数，超过3次后重置且不再提示
    private int requestTimes = 0;

    /**
     * With permission, the call data, remote uid and free flag go to the floating window and this
     * screen finishes, leaving the channel joined because isOpenSamllWindow is set first. Without
     * permission, a normal back press prompts for it, while the isJoinRoom path closes this
     * activity through AppManager.
     */
    private void toOpenWindow(boolean openPermission, boolean isJoinRoom) {
        if (openPermission) {
            isOpenSamllWindow = true;
            LiveTopWindowUtils.init(CuckooApplication.getInstances(), this, chatData, videoUid, isFree);
            finish();
        } else {
            if (!isJoinRoom) {
                requestTimes++;
                if (requestTimes > 3) {
                    requestTimes = 0;
                    return;
                }
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("请先打开显示悬浮窗权限,否则无法小窗观看")
                        .positiveText("打开权限")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                FloatPermissionManager.requestFloatPermission(VideoLineActivity.this);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ToastUtils.showLong("您取消了设置权限，无法小窗播放");
                            }
                        })
                        .show();
            } else {
                AppManager.getAppManager().finishActivity(VideoLineActivity.class);
            }
        }


    }

    @Override
    public void onFreeTimeEnd() {
        if (!isFinishing()) {

            DialogHelp.getConfirmDialog(this, "免费试看结束，是否进行付费视频，3秒后自动退出视频", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CuckooApplication.getInstances().cuckooVideoLineTimeBusiness.charging();
                }
            }).show();
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The business can be cleared by onDestroy before the three seconds are up, so
                    // it is checked for null first.
                    if (CuckooApplication.getInstances().cuckooVideoLineTimeBusiness != null)
                        if (!CuckooApplication.getInstances().cuckooVideoLineTimeBusiness.isCharge()) {
                            hangUpVideo();
                        }
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onFreeTime(long millisUntilFinished) {

    }

    @Override
    public void onTimeCallBack(String time) {
        videoChatTimer.setText(time + "");
    }

    /**
     * 判断用户是否需要付费
     */
    public void userIsNeedPayMoney() {
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), chatData.getUserModel().getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging jsonObj = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (jsonObj.getCode() == 1) {
                    isFree = jsonObj.getIs_free() == 1;
                    Log.e("doVideoCallTimeCharging", jsonObj.getIs_free() + "");
                    CuckooApplication.getInstances().videoTimeCharging(jsonObj.getIs_free() == 1, chatData.getUserModel().getId(), VideoLineActivity.this, VideoLineActivity.this);

                    if (jsonObj.getIs_free() == 1) {
                        initBeCallView();
                        initBeCallAction();
                    } else {
                        initCallView();
                        initCallAction();
                    }
                    getVideoTimeInfoTask = new BGTimedTaskManage();
                    getVideoTimeInfoTask.setTime(60000);
                    getVideoTimeInfoTask.setTimeTaskRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                        @Override
                        public void onRunTask() {
                            requestGetVideoCallTimeInfo();
                        }
                    });
                    getVideoTimeInfoTask.startRunnable(false);
                } else {
                    ToastUtils.showLong(jsonObj.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the reward total and the remote user's coin balance for this channel and puts them
     * after the fixed label texts; a reply that is not ok leaves the labels as they are.
     */
    private void requestGetVideoCallTimeInfo() {
        Api.doGetVideoCallTimeInfo(chatData.getUserModel().getId(), chatData.getChannelName(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest jsonRequest = JsonRequest.getJsonObj(s);
                if (jsonRequest.isOk()) {
                    JSONObject data = (JSONObject) jsonRequest.getData();
                    tv_reward.setText("礼物打赏:" + data.getString("reward"));
                    tv_userCoin.setText("对方余额:" + data.getString("user_coin"));
                }
            }
        });
    }
}
