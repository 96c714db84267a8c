/*
 * Runs a voice chat room screen. On start it reads the room id and password from the intent and
 * fetches the room from the server. The result is stored in the shared LiveInformation and
 * SaveOldRoomData singletons, then the screen sets its Agora client role, joins the audio channel
 * and joins the room's Tencent IM group. Room actions such as seats, admins, kicks, emojis and
 * gifts go through sendEvent, which first applies a custom message locally through
 * onNewLiveRoomMsg and then sends it to the group. Incoming group messages reach the same
 * dispatcher through EventBus. Handlers post Event values back on EventBus, and onEvent then
 * reruns refreshRoomInfo or refreshAdmin, or finishes. Leaving either keeps the room alive for the
 * floating window (back press, isToSmall) or tears it down through quiteRoom and closeRoom.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.uikit.utils.FileUtil;
import com.tencent.tim.uikit.utils.ImageUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.LiveConstant;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.base.VoiceBaseActivity;
import com.evtenix.peiwan.dialog.CuckooShareDialog;
import com.evtenix.peiwan.dialog.LiveWebViewDialogFragment;
import com.evtenix.peiwan.event.ChangeMusicVolumeEvent;
import com.evtenix.peiwan.event.CreaterLeaveEvent;
import com.evtenix.peiwan.event.CuckooLiveRoomChangeVoiceStatusEvent;
import com.evtenix.peiwan.event.EImOnAllMessage;
import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.event.EUpdateShopMessages;
import com.evtenix.peiwan.event.EventCloseRoom;
import com.evtenix.peiwan.event.FollowRoomEvent;
import com.evtenix.peiwan.event.JinyanDeleteEvent;
import com.evtenix.peiwan.event.LiveHostTimerEvent;
import com.evtenix.peiwan.event.SendGiftEvent;
import com.evtenix.peiwan.event.SetRoomAdminEvent;
import com.evtenix.peiwan.event.UserLeaveEvent;
import com.evtenix.peiwan.floatingview.FloatingView;
import com.evtenix.peiwan.inter.MenuDialogClick;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.json.JsonIsVip;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.live.LiveGetGift;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.live.dialog.LiveVoiceRatioSelectDialog;
import com.evtenix.peiwan.live.view.VoiceGiftItemView;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.manage.SaveOldRoomData;
import com.evtenix.peiwan.modle.AddVoiceWheatBean;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.CustomCancelRequestLinkMsg;
import com.evtenix.peiwan.modle.CustomClearRankMsg;
import com.evtenix.peiwan.modle.CustomEmojMsg;
import com.evtenix.peiwan.modle.CustomJoinRoomMsg;
import com.evtenix.peiwan.modle.CustomKickUserMsg;
import com.evtenix.peiwan.modle.CustomManagerOtherMic;
import com.evtenix.peiwan.modle.CustomRequestLinkMsg;
import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.CustomSetAdminMsg;
import com.evtenix.peiwan.modle.CustomShutUpMsg;
import com.evtenix.peiwan.modle.CustomShutUpVoiceMsg;
import com.evtenix.peiwan.modle.CustomSysMsg;
import com.evtenix.peiwan.modle.CustomToushiMsg;
import com.evtenix.peiwan.modle.CustomUpMic;
import com.evtenix.peiwan.modle.CustomUpdateRoomDetail;
import com.evtenix.peiwan.modle.CustomUserLeaveRoomMsg;
import com.evtenix.peiwan.modle.CustomWheatStatusMsg;
import com.evtenix.peiwan.modle.EvenWheatBean;
import com.evtenix.peiwan.modle.HintBean;
import com.evtenix.peiwan.modle.LiveRoomInfoBean;
import com.evtenix.peiwan.modle.LiveUserSetModel;
import com.evtenix.peiwan.modle.MicManBean;
import com.evtenix.peiwan.modle.RandomEmojModel;
import com.evtenix.peiwan.modle.RoomGameBean;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgChangeRoomType;
import com.evtenix.peiwan.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.evtenix.peiwan.modle.custommsg.CustomMsgImage;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;
import com.evtenix.peiwan.modle.custommsg.MsgModel;
import com.evtenix.peiwan.modle.custommsg.TIMMsgModel;
import com.evtenix.peiwan.oto.dialog.ConfirmDialog;
import com.evtenix.peiwan.oto.inter.RoomMsgCallBack;
import com.evtenix.peiwan.oto.view.RoomMsgRecylerView;
import com.evtenix.peiwan.ui.LiveRoomEndActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.common.Event;
import com.evtenix.peiwan.ui.dialog.EffectDialog;
import com.evtenix.peiwan.ui.dialog.EmojDialog;
import com.evtenix.peiwan.ui.dialog.FansNoticeDialog;
import com.evtenix.peiwan.ui.dialog.GiftDialogFragment;
import com.evtenix.peiwan.ui.dialog.LiveMicManagerDialogFragment;
import com.evtenix.peiwan.ui.dialog.LiveRankListDialogFragment;
import com.evtenix.peiwan.ui.dialog.MsgInputDialogFragment;
import com.evtenix.peiwan.ui.dialog.MusicPlayListDialog;
import com.evtenix.peiwan.ui.dialog.RankDialogFragment;
import com.evtenix.peiwan.ui.dialog.RoomMoreSetDialog;
import com.evtenix.peiwan.ui.dialog.RoomUserInfoDialog;
import com.evtenix.peiwan.ui.dialog.WaitUpMicDialog;
import com.evtenix.peiwan.ui.live.music.LiveSongDownloadManagerNew;
import com.evtenix.peiwan.ui.live.service.LiveRoomEvent;
import com.evtenix.peiwan.ui.live.service.MusicManager;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.ui.live.view.JoinRoomAnimView;
import com.evtenix.peiwan.ui.live.view.LiveSendGiftNewView;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.ui.live.view.VolumeWaveView;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.im.IMHelper;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.im.IMHelp;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.Constants;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//语音直播间
public class LiveRoomActivity extends VoiceBaseActivity implements LiveSendGiftNewView.SendGiftViewCallback, LiveRoomCenterView.Listener, RoomCallBack {
    private String TAG = "语音UI";
    /**
     * True when the intent's room id equals the room saved in SaveOldRoomData, meaning the user is
     * coming back from the floating window. Being static, the value is shared by every instance of
     * this activity and outlives any one of them. getLiveRoomInfo and joinGroup read it to skip
     * rejoining the channel and re-announcing the user.
     */
    public static boolean isFromFloatingView;
    /**
     * Intent extra keys read in initView; callers must put the room id under VOICE_ROOM_ID and the
     * password under VOICE_ROOM_PWD.
     */
    public static final String VOICE_ROOM_ID = "VOICE_ROOM_ID";
    public static final String VOICE_ROOM_PWD = "VOICE_ROOM_PWD";

    /**
     * Matched in onActivityResult, where the picked image is sent to the group as an image
     * message.
     */
    public static final int REQUEST_CODE_PHOTO = 1012;//选择照片请求码

    @BindView(R.id.center)
    LiveRoomCenterView center;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @BindView(R.id.live_header)
    LiveRoomHeaderView header_view;
    @BindView(R.id.gift_item_first)
    VoiceGiftItemView giftItemView;
    @BindView(R.id.msg_recy)
    RoomMsgRecylerView msg_recy;
    @BindView(R.id.join_anim)
    JoinRoomAnimView joinRoomAnimView;
    @BindView(R.id.rl_man)
    View rl_man;
    @BindView(R.id.rl_bg_view)
    View rl_bg_view;
    @BindView(R.id.manger_num)
    TextView man_num;
    @BindView(R.id.msg_size)
    TextView ms_size;
    @BindView(R.id.msg_hint)
    View msg_hint;
    @BindView(R.id.img)
    ImageView bg_img;
    @BindView(R.id.ll_loading)
    View ll_loading;
    @BindView(R.id.ll_bottom_host)
    LinearLayout llBottomHost;
    @BindView(R.id.ll_bottom_viewer)
    RelativeLayout llBottomViewer;
    @BindView(R.id.im_viewer_mic)
    ImageView im_viewer_mic;
    @BindView(R.id.im_mir)
    ImageView imMir;
    @BindView(R.id.im_viewer_set)
    ImageView im_viewer_set;
    @BindView(R.id.rv_game)
    RecyclerView rv_game;

    /**
     * Password taken from the intent, handed to getLiveRoomInfo and notifyRoomInfo.
     */
    private String voice_psd;
    /**
     * Recomputed on every refreshRoomInfo by comparing the room owner's user id with the local
     * user id.
     */
    private boolean isRoomCreater;//是否是房主

    /**
     * Holds the most recent gift dialog, opened from a seat menu or from the viewer gift button; a
     * new instance replaces it each time.
     */
    private GiftDialogFragment giftDialogFragment;
    private RankDialogFragment userRankListDialog;
    /**
     * Self references kept so anonymous listeners and dialogs created inside inner classes can
     * pass this activity as a callback.
     */
    private LiveSendGiftNewView.SendGiftViewCallback sendGiftViewCallback;
    private String roomId;
    /**
     * Milliseconds at which the audio channel was joined; LiveRoomEndActivity receives it on
     * close. It stays 0 when the room was reopened from the floating window, because the join is
     * skipped then.
     */
    private long recordAddTime;
    /**
     * Path of the VIP audio recording, built in getLiveRoomInfo; it stays null for non-VIP users
     * or when the join is skipped.
     */
    private String recordFilePath;
    private MusicPlayListDialog musicPlayListDialog;
    private RoomCallBack roomCallBack;
    /**
     * Number of messages that arrived while the message list was not auto-scrolling; reset to 0
     * once it scrolls automatically again.
     */
    private int msg_count = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_voice_live;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // Keeps the display on for as long as this window is shown, so the room is not interrupted
        // by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        QMUIStatusBarHelper.translucent(this);
        BGViewUtil.initTransP(rl_bg_view);

        // The room id is pushed into LiveInformation right away, before the server response, so
        // components that read the shared singleton see the current room.
        voice_psd = getIntent().getStringExtra(VOICE_ROOM_PWD);
        roomId = getIntent().getStringExtra(VOICE_ROOM_ID);
        LiveInformation.getInstance().setRoomId(roomId);
        // Room id of the room saved on the previous visit; cleared by closeRoom on a full exit, so
        // a match here means the previous room was only minimised.
        String room_id = SaveOldRoomData.getInstance().getRoom_id();
        roomCallBack = this;
        sendGiftViewCallback = this;

        // Example: intent id "12" with saved id "12" marks a floating-window return; saved id "34"
        // instead closes the old room first. An empty intent id leaves the flag false and closes
        // nothing.
        if (!TextUtils.isEmpty(roomId)) {
            if (roomId.equals(room_id)) {//判断是否从小窗进入直播间
                isFromFloatingView = true;
            } else {
                isFromFloatingView = false;
                closeOldRoom();//关闭之前的房间
            }
        } else {
            isFromFloatingView = false;
        }
        // Any floating window is removed because the full room is now on screen; an exception from
        // the removal is swallowed so setup continues.
        try {
            FloatingView.get().remove();//已经在直播间关闭小窗
        } catch (Exception e) {

        }

        // The loading overlay stays visible until the first refreshRoomInfo fades it out, which
        // happens only after the room data has arrived.
        ll_loading.setVisibility(View.VISIBLE);
        header_view.setListner(liveRoomHeaderViewListner);
        // Starts the SVGA, gift banner and join animation handlers; onDestroy stops the first two.
        svga_view.startSvgaHandel();
        giftItemView.startHandel();
        joinRoomAnimView.start();

        // The channel profile is set here, before getLiveRoomInfo calls joinChannel, so the join
        // uses live broadcasting mode with broadcaster and audience roles.
        RtcManager.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);//直播模式
    }

    /**
     * Fills the horizontal game row. Each item shows the game image, and a tap opens a web dialog
     * with that game's URL and the current room id. The click position indexes directly into the
     * captured gameDatas list.
     */
    private void initGameView(List<RoomGameBean.GameBean> gameDatas) {
        rv_game.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<RoomGameBean.GameBean, BaseViewHolder> adapter = new BaseQuickAdapter<RoomGameBean.GameBean, BaseViewHolder>(R.layout.item_game, gameDatas) {
            @Override
            protected void convert(BaseViewHolder helper, RoomGameBean.GameBean item) {
                BGViewUtil.loadImg(item.getImg(), ((ImageView) helper.getView(R.id.iv_game)));
            }
        };
        rv_game.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveWebViewDialogFragment.newInstance(gameDatas.get(position).getUrl(), true, true, getRoomInfo().getVoice().getId())
                        .show(getSupportFragmentManager(), "liveWebViewDialogFragment");
            }
        });

    }


    @Override
    protected void initSet() {
        // A tap on an avatar in the message list opens the user info dialog with roomCallBack, so
        // actions chosen there (kick, admin, ban) come back into the onRoomCallback methods here.
        msg_recy.setCallback(new RoomMsgCallBack() {
            @Override
            public void onUserIconClick(String uid) {
                new RoomUserInfoDialog(LiveRoomActivity.this).show(uid, roomCallBack);
            }
        });
    }

    @Override
    protected void initData() {
        // The room fetch and the game list fetch are started independently; the game row does not
        // wait for room info.
        initRoom();
        getGameData();
    }

    private void initRoom() {
        Log.i(TAG, "init: 初始化");
        getLiveRoomInfo(voice_psd);
    }

    /**
     * Reapplies the stored room info to every view. It runs on each Event.INFO, so it is called
     * many times during a session and must produce the same result on repeated calls.
     */
    private void refreshRoomInfo() {
        isRoomCreater = getRoomInfo().getVoice().getUser_id().equals(SaveData.getInstance().getId());
        Log.i("UID", "UID: " + SaveData.getInstance().getId());
        header_view.setRoomCallBack(this);
        center.setView();
        center.setRomType(getRoomInfo().getVoice().getType());
        // Only non-owners get the seat and mic buttons configured here; the owner uses the host
        // bottom bar chosen in getLiveRoomInfo.
        if (!SaveData.getInstance().getId().equals(getCreaterId())) {
            setUpSetBtn(getRoomInfo().getVoice().getType());
        }
        center.setRoomCallBack(this);//连麦UI更新
        center.setListener(this);
        Log.i("语音服务", "initRoomInfo: 更新");
        // Refreshes the mic-applicant counter, which depends on the room type and admin flag that
        // may have just changed.
        refreshAdmin();//更新主持人和管理员信息
        // The first call removes the loading overlay; later calls fade an already hidden view.
        BGViewUtil.alphaOut(ll_loading);//移除加载
        Utils.loadHttpImg(getRoomInfo().getVoice().getVoice_bg_image(), bg_img);
    }

    //  1：语音直播，2：多人语音
    private void setUpSetBtn(int type) {
        // In a type 2 room a viewer without a seat sees the take-seat button, while a seated
        // viewer sees the mic toggle instead. In type 1 rooms both are hidden.
        if (type == 2) {
            if (LiveInformation.getInstance().getRoomInfo().findMe() == null) {
                im_viewer_set.setVisibility(View.VISIBLE);
                im_viewer_mic.setVisibility(View.GONE);
            } else {
                im_viewer_set.setVisibility(View.GONE);
                im_viewer_mic.setVisibility(View.VISIBLE);
                // The seated viewer's ban flag drives the icon, the local stream mute and a
                // closeSpeak group message. Example: Is_ban_voice "1" shows mike2_off, mutes the
                // stream and broadcasts 1. Because refreshRoomInfo calls this method, the message
                // goes out on every refresh while the viewer is seated.
                im_viewer_mic.setImageResource("1".equals(getRoomInfo().getUser().getIs_ban_voice()) ? R.mipmap.mike2_off : R.mipmap.mike2_on);
                onRoomCallbackMuteMe("1".equals(getRoomInfo().getUser().getIs_ban_voice()));
                IMHelp.sendIM(LiveRoomEvent.closeSpeak(SaveData.getInstance().getId(), "1".equals(getRoomInfo().getUser().getIs_ban_voice()) ? 1 : 0), LiveInformation.getInstance().getRoomInfo().getVoice().getGroup_id());
            }
        } else {
            im_viewer_set.setVisibility(View.GONE);
            im_viewer_mic.setVisibility(View.GONE);
        }
    }

    /**
     * Set by onBackPressed so onDestroy keeps the IM group joined while the room continues in the
     * floating window.
     */
    private boolean isToSmall;

    //点击返回键，设置小屏幕
    @Override
    public void onBackPressed() {
        // The flag and the result must be set before super.onBackPressed finishes the activity, or
        // onDestroy would quit the group and the caller would get no room data.
        isToSmall = true;
        setSmallScreenIntent();
        super.onBackPressed();
    }

    /**
     * Returns the room id, avatar, title and password to the activity that started this one, under
     * result code 700, using Android's setResult.
     */
    private void setSmallScreenIntent() {
        Intent intent = new Intent();
        intent.putExtra("room_id", getRoomInfo().getVoice().getId());
        intent.putExtra("img", getRoomInfo().getVoice().getVoice_avatar());
        intent.putExtra("title", getRoomInfo().getVoice().getTitle());
        intent.putExtra("pwd", getRoomInfo().getVoice().getVoice_psd());
        setResult(700, intent);
    }

    private void refreshAdmin() {
        Log.i("语音服务", "refreshAdmin: ");
        setMicManager();//更新麦位管理信息
    }

    /**
     * The applicant counter appears only in type 2 rooms for the owner or an admin. Everyone else
     * gets INVISIBLE, which keeps its layout space. The count comes from a server request, e.g. an
     * apply size of 3 shows "3人".
     */
    private void setMicManager() {
        if (getRoomInfo().getVoice().getType() == 2 && (LiveInformation.getInstance().getRoomInfo().isRoomCreater()
                || LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin_b())) {
            rl_man.setVisibility(View.VISIBLE);
            Api.getUpMicApplyList(getRoomInfo().getVoice().getId(), new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                    int size = bean.getApplySize();
                    man_num.setText(size + "人");
                }
            });
        } else {
            rl_man.setVisibility(View.INVISIBLE);
        }
    }

    //获取房间信息
    private void getLiveRoomInfo(String psd) {
        // Sends flag 1 when returning from the floating window and 0 otherwise. Any response code
        // other than 1 toasts the server message and finishes; a network error also finishes.
        Api.getLiveRoomInfo(roomId, isFromFloatingView ? 1 : 0, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveRoomInfoBean data = JSON.parseObject(s, LiveRoomInfoBean.class);
                Log.i(TAG, "onSuccess: " + s + "," + data);
                if (data.getCode() == 1) {
                    // On success the levels are updated, the room is saved for floating-window
                    // detection, and it is published to LiveInformation together with its group id
                    // and owner id. All of this happens before initIM, which joins the group.
                    SaveData.getInstance().updateLevel(data.getUser().getLevel());//更新用户等级
                    SaveData.getInstance().updateStarLevel(data.getUser().getIncome_level());
                    SaveOldRoomData.getInstance().saveData(data);//保存数据
                    LiveInformation.getInstance().setRoomInfo(data);
                    LiveInformation.getInstance().setGroupId(data.getVoice().getGroup_id());
                    LiveInformation.getInstance().setCreaterId(data.getVoice().getUser_id());

                    // Copies the car, chat bubble, headwear and admin fields from this room's
                    // response onto the cached user profile, then stores it through
                    // refreshUserConfig, so the cached profile matches the room.
                    UserModel userInfo = SaveData.getInstance().getUserInfo();
                    userInfo.setCar_svga_url(data.getUser().getCar_svga_url());
                    userInfo.setCar_name(data.getUser().getCar_name());
                    userInfo.setCar_url(data.getUser().getCar_url());
                    userInfo.setChat_bubble_name(data.getUser().getChat_bubble_name());
                    userInfo.setChat_bubble_url(data.getUser().getChat_bubble_url());
                    userInfo.setHeadwear_name(data.getUser().getHeadwear_name());
                    userInfo.setHeadwear_url(data.getUser().getHeadwear_url());
                    userInfo.setIs_admin(data.getUser().getIs_admin());
                    SaveData.refreshUserConfig(userInfo);
                    // Redraws the rank section now that the cached user data has been updated.
                    center.setUserRank();

                    header_view.showInfo();
                    // Joining the IM group happens only after the group id is stored above, so the
                    // join targets this room's group.
                    initIM();
                    // A user with headwear announces it with a CustomToushiMsg; receivers update
                    // that user's headwear on the seat view through onMsgToushi. Send errors are
                    // ignored.
                    if (!TextUtils.isEmpty(data.getUser().getHeadwear_url())) {
                        CustomToushiMsg msg = new CustomToushiMsg();
                        getLiveIM().sendGroupMsg(msg, new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                                LogUtils.d("发送消息成功 msg type:" + msg.getType());

                            }
                        });
                    }
                    // The owner or an already seated user becomes a broadcaster, everyone else an
                    // audience member. The role is set before joinChannel so the join starts with
                    // the right role.
                    boolean onMic = getRoomInfo().isOnMic(SaveData.getInstance().getId());
                    if (data.isRoomCreater() || onMic) {
                        RtcManager.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);//主播
                    } else {
                        RtcManager.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);//观众
                    }
                    // Back press does not leave the channel, so a floating-window return keeps the
                    // existing connection instead of joining again.
                    if (!isFromFloatingView) {//从小窗启动不重新加入房间
                        RtcManager.joinChannel(LiveRoomActivity.this, data.getVoice().getUser_id());//加入频道
                        // Join time is recorded for the end screen and names the recording file.
                        recordAddTime = System.currentTimeMillis();
                        // Only users whose cached VIP flag is 1 record. The file is named from the
                        // join time with pattern yyyy-MM-dd_HH-mm-ss_SS plus .mp3 and goes in the
                        // record directory of LiveSongDownloadManagerNew.
                        if (SaveData.getInstance().getUserInfo().getIs_vip() == 1) {
                            Timestamp timestamp = new Timestamp(recordAddTime);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS");
                            String formatTime = simpleDateFormat.format(timestamp);
                            File downloadDir = LiveSongDownloadManagerNew.getInstance().getDownloadDir(LiveConstant.RECORD_AUDIO_DIR);
                            recordFilePath = downloadDir.getPath() + "/" + formatTime + ".mp3";
                            RtcManager.startAudioRecording(recordFilePath);
                        }

                    }
                    // Applies the server's voice-ban flag to the local stream and the host mic
                    // icon; "1" means muted.
                    onRoomCallbackMuteMe("1".equals(data.getUser().getIs_ban_voice()));
                    imMir.setImageResource("1".equals(data.getUser().getIs_ban_voice()) ? R.mipmap.microphone_off : R.mipmap.microphone_on);
                    // Posting INFO triggers refreshRoomInfo on the main thread through onEvent.
                    sendUIEvent(Event.INFO);
                    // The owner sees the share dialog only while the application's liveTime is 0,
                    // and the live timer is started on every owner entry. The owner also gets the
                    // host bottom bar, while viewers get the viewer bar.
                    if (data.isRoomCreater()) {
                        if (CuckooApplication.getInstances().liveTime == 0) {
                            CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(LiveRoomActivity.this);
                            cuckooShareDialog.setImg(data.getVoice().getAvatar());
                            cuckooShareDialog.setShareUrl(data.getShare_voice());
                            cuckooShareDialog.show();
                        }
                        CuckooApplication.getInstances().startLiveTimer();

                        llBottomHost.setVisibility(View.VISIBLE);
                        llBottomViewer.setVisibility(View.GONE);
                    } else {
                        llBottomHost.setVisibility(View.GONE);
                        llBottomViewer.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A server refusal shows its message and closes the room screen before
                    // anything has been joined.
                    ToastUtils.showShort(data.getMsg());
                    finish();
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request leaves the screen with a toast, since nothing can be shown
                // without room info.
                super.onError(call, response, e);
                ToastUtils.showShort("获取房间信息出错，请退出重试");
                finish();
            }
        });
    }

    /**
     * The game row is built only for response code 1 with at least one game; otherwise the
     * RecyclerView keeps no adapter and shows nothing.
     */
    private void getGameData() {
        Api.getGameList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RoomGameBean bean = new Gson().fromJson(s, RoomGameBean.class);
                if (bean.getCode() == 1 && bean.getData().size() > 0) {
                    initGameView(bean.getData());
                }
            }
        });
    }

    //刷新房间数据
    private void notifyRoomInfo(String psd) {
        // Reloads room info after admin changes, chat unbans or shop updates, always sending flag
        // 1. It does not rejoin IM or RTC; it only refreshes the stored data and the cached user,
        // then posts INFO.
        Api.getLiveRoomInfo(roomId, 1, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveRoomInfoBean bean = new Gson().fromJson(s, LiveRoomInfoBean.class);
                // A non-1 code posts ERR, which finishes the activity through onEvent.
                if (bean.getCode() != 1) {
                    ToastUtils.showShort(bean.getMsg());
                    sendUIEvent(Event.ERR);
                    return;
                }
                // The saved copy and LiveInformation are replaced together so the floating window
                // and this screen read the same room state.
                SaveOldRoomData.getInstance().saveData(bean);
                LiveInformation.getInstance().setRoomInfo(bean);//保存
                SaveData.getInstance().updateLevel(bean.getUser().getLevel());//更新用户的等级
                SaveData.getInstance().updateStarLevel(bean.getUser().getIncome_level());
                LiveInformation.getInstance().setGroupId(bean.getVoice().getGroup_id());
                LiveInformation.getInstance().setCreaterId(bean.getVoice().getUser_id());

                UserModel userInfo = SaveData.getInstance().getUserInfo();
                userInfo.setCar_svga_url(bean.getUser().getCar_svga_url());
                userInfo.setCar_name(bean.getUser().getCar_name());
                userInfo.setCar_url(bean.getUser().getCar_url());
                userInfo.setChat_bubble_name(bean.getUser().getChat_bubble_name());
                userInfo.setChat_bubble_url(bean.getUser().getChat_bubble_url());
                userInfo.setHeadwear_name(bean.getUser().getHeadwear_name());
                userInfo.setHeadwear_url(bean.getUser().getHeadwear_url());
                userInfo.setIs_admin(bean.getUser().getIs_admin());
                SaveData.refreshUserConfig(userInfo);
                // The headwear announcement is repeated on each reload for users who have
                // headwear.
                if (!TextUtils.isEmpty(bean.getUser().getHeadwear_url())) {
                    CustomToushiMsg msg = new CustomToushiMsg();
                    getLiveIM().sendGroupMsg(msg, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            LogUtils.d("发送消息成功 msg type:" + msg.getType());

                        }
                    });
                }
                center.setUserRank();
                Log.i(TAG, "onSuccess: " + s + "," + bean);
                if (bean.getCode() == 1) {
                    sendUIEvent(Event.INFO);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    sendUIEvent(Event.ERR);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached VIP flag on each resume; the recording decision in getLiveRoomInfo
        // reads that cached value.
        Api.get_is_vip(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonIsVip data = (JsonIsVip) JsonIsVip.getJsonObj(s, JsonIsVip.class);
                if (data.isOk()) {
                    SaveData.getInstance().updateVip(data.getData().getIs_vip());//是否是VIP
                }
            }
        });
    }


    @Override
    public void onRoomCallbackMuteMe(boolean muted) {
        RtcManager.muteLocalAudioStream(muted);
        VolumeWaveView.sendChangeVoiceStatus(StringUtils.toInt(SaveData.getInstance().getId()), muted ? 1 : 0);
        SPUtils.getInstance("voice").put("muteMe", muted);
    }

    @Override
    public void onRoomCallbackSetVoiceRever(int type) {
        // Applies the reverb preset and persists its type under "getVoiceRever".
        RtcManager.setLocalVoiceReverbPreset(type);
        SPUtils.getInstance("voice").put("getVoiceRever", type);
    }

    @Override
    public void onRoomCallbackEnableInEarMonitoring(boolean enabled) {//耳返
        // Every toggle also sets the in-ear monitoring volume to 80, and the setting is persisted
        // as "ear_set".
        RtcManager.enableInEarMonitoring(enabled);
        RtcManager.setInEarMonitoringVolume(80);
        SPUtils.getInstance("voice").put("ear_set", enabled);
    }

    @Override
    public void onRoomCallbackSetVolume(int volume) {
        RtcManager.adjustPlaybackSignalVolume(volume);
    }

    // 下麦
    @Override
    public void onRoomCallbackLeaveMic(int index) {
        // index is the zero-based position in wheat_type; callers pass the one-based seat location
        // minus one, e.g. location 3 gives index 2 and the third wheat id. Nothing happens unless
        // the user currently holds a seat.
        EvenWheatBean bean = getRoomInfo().findMe();
        String wo_uid = getRoomInfo().getVoice().getWheat_type().get(index).getWheat_id();
        if (bean != null) {
            Log.i(TAG, "下麦onSuccess: ");
            // Role switch and seat broadcast happen before the server replies, so the local and
            // group state change even if the leaveMic request then fails.
            SPUtils.getInstance("voice").put("muteMe", true);
            RtcManager.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);//观众
            sendEvent(LiveRoomEvent.meUpMic(false, wo_uid, ""));
            ToastUtils.showShort("已下麦");
            Api.leaveMic(roomId, wo_uid, bean.getUser_id(), new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i(TAG, "下麦: " + s);
                }
            });
        }
    }

    //申请上麦
    @Override
    public void onRoomCallbackApplyMic(String wheat_id) {
        // Applies for the given seat; on success a CustomRequestLinkMsg is broadcast so the owner
        // and admins refresh their applicant counter.
        Api.upMic(roomId, wheat_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "申请上麦onSuccess: " + s);
                AddVoiceWheatBean bean = JSON.parseObject(s, AddVoiceWheatBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort("已申请上麦");
                    sendEvent(new CustomRequestLinkMsg());//通知房主
                } else {
                    ToastUtils.showShort("申请失败");
                }
            }
        });
    }

    //取消申请上麦
    @Override
    public void onRoomCallbackCancelApply() {
        // Cancels the pending application and, on success, broadcasts a CustomCancelRequestLinkMsg
        // so the applicant counters drop.
        Api.cancelApply(roomId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "取消上麦onSuccess: " + s);
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort("已取消申请上麦");
                    sendEvent(new CustomCancelRequestLinkMsg());//通知房主
                } else {
                    ToastUtils.showShort("取消失败");
                }
            }
        });
    }

    @Override
    public void onRoomCallbackApplyMic() {
        // This overload only opens the waiting dialog; the actual application goes through
        // onRoomCallbackApplyMic(String).
        WaitUpMicDialog waitUpMicDialog = new WaitUpMicDialog(this);
        waitUpMicDialog.show(this);
    }

    @Override
    public void onRoomCallbackSetWheatStatus(int index, boolean showIntroduce) {
        // The seat is addressed by its wheat id from wheat_type[index]. After the server accepts,
        // the new type ("2" when showIntroduce is true, "1" otherwise) is broadcast so every
        // client updates that seat through message type 62.
        String wid = getRoomInfo().getVoice().getWheat_type().get(index).getWheat_id();
        Api.setWheatStatus(roomId, wid, showIntroduce, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "修改座位状态onSuccess: " + s);
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort("修改成功");
                    sendEvent(LiveRoomEvent.wheatStatus(wid, showIntroduce ? "2" : "1"));
                } else {
                    ToastUtils.showShort("修改失败");
                }
            }
        });
    }

    //管理操作上麦
    @Override
    public void onRoomCallbackManagerOtherMic(boolean up, MicManBean.ListBean bean, String wid, String gift, String headwear_url) {
        // Builds a minimal UserModel from the application entry and broadcasts managerOtherMic;
        // this method itself sends no server request.
        UserModel user = new UserModel();
        user.setId(bean.getUser_id());
        user.setUser_nickname(bean.getUser_nickname());
        user.setAvatar(bean.getAvatar());
        user.setHeadwear_url(headwear_url);
        sendEvent(LiveRoomEvent.managerOtherMic(up, wid, user, gift));
    }

    //踢出直播间
    @Override
    public void onRoomCallbackKickOut(String uid) {
        // The kick is broadcast only after the server accepts it. The kicked client sees its own
        // id under type 63 and closes the room, while the others drop that user's seat.
        Api.kickOutUser(getRoomInfo().getVoice().getId(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean hintBean = HintBean.get(s);
                if (hintBean.isOk()) {
                    sendEvent(LiveRoomEvent.kickOut(uid));

                    ToastUtils.showShort("踢出房间成功");
                } else {
                    ToastUtils.showShort("请重试");
                }
            }
        });
    }


    //设置禁言
    @Override
    public void onRoomCallbackCanSendMessage(boolean be, String uid) {
        // Chat ban is only broadcast; no request is sent from here.
        sendEvent(LiveRoomEvent.canSendMessage(uid, be));
    }

    //设置管理员
    @Override
    public void onRoomCallbackSetAdmin(boolean yes, String uid) {
        // Server first, then the setAdmin broadcast, whose receivers reload room info under type
        // 64.
        Api.setAdmin(yes, getRoomInfo().getVoice().getId(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean hintBean = HintBean.get(s);
                if (hintBean.isOk()) {
                    ToastUtils.showShort((yes ? "添加" : "取消") + "管理员成功");
                    sendEvent(LiveRoomEvent.setAdmin(uid, yes));
                } else {
                    ToastUtils.showShort(hintBean.getMsg());
                }
            }
        });
    }

    //发随机的表情
    private long lastSendFaceTime;
    private EmojDialog emojDialog;

    /**
     * lastSendFaceTime holds the last emoji send in milliseconds, with 0 meaning none yet.
     * Example: a send at t blocks attempts until t+5000. The stamp is updated before randomEmoj
     * checks for a seat, so a refused attempt by an unseated user still starts the window.
     */
    @Override
    public void onRoomCallbackSendEmoj(String emer, String url) {
        if(lastSendFaceTime!=0&&(System.currentTimeMillis()-lastSendFaceTime)<5000){
            ToastUtils.showLong("发送太快了！");
            return;
        }
        lastSendFaceTime=System.currentTimeMillis();
        // Closes the emoji dialog if one exists before the request is made.
        if (emojDialog != null) {
            emojDialog.hide();
        }
        randomEmoj(emer, url);
    }

    //播放音效
    @Override
    public void onRoomCallbackPlayEffect(int index, String music_file_path) {
        // Forwards the effect id and file path to RtcManager.playEffect.
        RtcManager.playEffect(index, music_file_path);
    }

    @Override
    public void onRoomCallbackSendGif(UserModel sender, String gift_name, String animation_image, String gift_images, String animation_music, int start_level, String user_id, String u_nickname, int ticket) {
        // Gift display is broadcast as a room message; the amounts and ids come from the caller.
        sendEvent(LiveRoomEvent.sendGifs(sender, gift_name, animation_image, gift_images, animation_music, start_level, user_id, u_nickname, ticket));
    }

    @Override
    public void onRoomCallbackSendMsg(String msg) {
        // Sends plain text to the group; the result of the send is only logged or toasted, and
        // nothing is added to the list here.
        CustomMsgText msgText = new CustomMsgText();
        msgText.setText(msg);
        getLiveIM().sendGroupMsg(msgText, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort("发送消息失败 s:" + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.d("发送消息成功 msg type:" + msgText.getType());
            }
        });

    }

    @Override
    public void fansNotice(int status) {
        // The status value is handed to the fans notice dialog as its time setting.
        new FansNoticeDialog(this).setTime(status).show();
    }

    //清空收到礼物票票的数量
    @Override
    public void onRoomCallbackClearTicket(String userId) {
        // Receivers handle this under type 92, splitting the user id string on commas and clearing
        // each user's ticket total.
        sendEvent(LiveRoomEvent.clearRankMsg(userId));
    }

    //切换房间类型
    @Override
    public void onRoomCallbackSetLiveType(int type) {
        // The type change is requested first. Locally the type is set on success. Type 2 waits for
        // a ratio choice before the UI and group are updated, while type 1 updates the seat
        // layout, hides the applicant counter and broadcasts at once.
        Api.changeLiveType(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase requestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (requestBase.isOk()) {
                    getRoomInfo().getVoice().setType(type);
                    if (type == 2) {
                        showRadioDialog(type);
                    } else {
                        center.setRomType(type);
                        rl_man.setVisibility(View.INVISIBLE);
                        sendRoomTypeChangeMsg(type);
                    }
                } else {
                    ToastUtils.showLong(requestBase.getMsg());
                }
            }
        });
    }

    /**
     * Receivers apply the new type in onMsgLiveChangeRoomType, where seated non-owners leave their
     * seats when the type becomes 1.
     */
    private void sendRoomTypeChangeMsg(int type) {
        CustomMsgChangeRoomType msgChangeRoomType = new CustomMsgChangeRoomType();
        msgChangeRoomType.setRoom_type(type);
        getLiveIM().sendGroupMsg(msgChangeRoomType, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort("发送消息失败 s:" + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.d("发送消息成功 msg type:" + msgChangeRoomType.getType());
            }
        });
    }

    @Override
    public void startSendPhoto() {
        // Storage permission is requested first. If granted, the system picker opens for any image
        // type and its result arrives in onActivityResult under REQUEST_CODE_PHOTO; a denial does
        // nothing.
        PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, REQUEST_CODE_PHOTO);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //已拒绝授权
                    }
                })
                .request();
    }

    //显示分配比例选择弹框
    private void showRadioDialog(final int type) {
        // The dialog cannot be dismissed by tapping outside. Picking a ratio applies the room
        // type, broadcasts it, stores the ratio on the voice data and refreshes the applicant
        // counter.
        LiveVoiceRatioSelectDialog dialog = new LiveVoiceRatioSelectDialog(this, getRoomInfo().getVoice().getHost_more_voice_ratio(),
                true, new LiveVoiceRatioSelectDialog.LiveVoiceRatioSelectCallback() {
            @Override
            public void onSelected(String lastSelectRatioValue) {
                center.setRomType(type);
                sendRoomTypeChangeMsg(type);
                getRoomInfo().getVoice().setHost_more_voice_ratio(lastSelectRatioValue);
                setMicManager();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.showBottom();
    }

    @Override
    public void onRoomCallbackChangeEffectList() {
        new EffectDialog(this).show(this);
    }

    @Override
    public void onRoomCallbackOpenRankList(String type, String ranktype) {
        // Owner or admin opens the ranking with manager rights; a new fragment is built on each
        // call.
        boolean isCreator = getRoomInfo().isRoomCreater() || getRoomInfo().getUser().getIs_admin_b();
        userRankListDialog = null;
        userRankListDialog = new RankDialogFragment(isCreator, type, roomId, ranktype, this);
        userRankListDialog.show(getSupportFragmentManager(), "userRankListDialog");
    }

    @Override
    protected void initIM() {
        super.initIM();
        // The base IM setup runs first, then this room's group is joined.
        joinGroup(getGroupId());
    }

    private void joinGroup(String groupId) {
        // A failed join shows the error code and description, then finishes, because no room
        // messages could be received.
        getLiveIM().joinGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.i("加入群组失败 code :" + code + "   message:" + desc);
                ToastUtils.showLong("加入房间失败：applyJoinGroup err code = " + code + ", desc = " + desc);
                finish();
            }

            @Override
            public void onSuccess() {
                LogUtils.i("加入群组成功");
                // The owner takes its own seat by broadcasting meUpMic with its wheat id. If
                // getLocationUser(1) returns a user, that user is removed with a
                // managerOtherMic(false) broadcast.
                if (getRoomInfo().isRoomCreater()) {
                    sendEvent(LiveRoomEvent.meUpMic(true, getRoomInfo().getMeWid(), ""));
                    //处理麦序冲突
                    EvenWheatBean evenWheatBean = getRoomInfo().getLocationUser(1);
                    if (evenWheatBean != null) {
                        LogUtils.i("麦序冲突");
                        UserModel userModel = new UserModel();
                        userModel.setId(evenWheatBean.getUser_id());
                        sendEvent(LiveRoomEvent.managerOtherMic(false, getRoomInfo().getWidForUid(evenWheatBean.getUser_id()), userModel, ""));
                    }
                }
                // On a fresh entry non-owners announce themselves with a join message, and the
                // system message and room announcement are added to the list.
                if (!isFromFloatingView) {
                    if (!getRoomInfo().isRoomCreater()) {
                        CustomJoinRoomMsg msg = new CustomJoinRoomMsg();
                        getLiveIM().sendGroupMsg(msg, new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showShort("发送消息失败 s:" + s);
                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                                LogUtils.d("发送消息成功 msg type:" + msg.getType());
                            }
                        });
                    }
                    CustomSysMsg sysMsg = new CustomSysMsg();
                    sysMsg.setText(ConfigModel.getInitData().getSystem_message());
                    msg_recy.addMsg(sysMsg);
                    CustomSysMsg sysMsg2 = new CustomSysMsg();
                    sysMsg2.setText(LiveInformation.getInstance().getRoomInfo().getVoice().getAnnouncement());
                    msg_recy.addMsg(sysMsg2);
                } else {
                    // On a floating-window return, up to 100 locally cached group messages are
                    // read. Fewer than 20 means the list is short, so the system message and
                    // announcement are added again. The loop only logs each message's timestamp,
                    // self flag and sequence number.
                    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
                    conversation.getLocalMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.i("======>", "get message failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess(List<TIMMessage> msgs) {
                            if (msgs.size() < 20) {
                                CustomSysMsg sysMsg = new CustomSysMsg();
                                sysMsg.setText(ConfigModel.getInitData().getSystem_message());
                                msg_recy.addMsg(sysMsg);
                                CustomSysMsg sysMsg2 = new CustomSysMsg();
                                sysMsg2.setText(LiveInformation.getInstance().getRoomInfo().getVoice().getAnnouncement());
                                msg_recy.addMsg(sysMsg2);

                            }
                            for (int i = msgs.size() - 1; i >= 0; i--) {
                                TIMMessage msg = msgs.get(i);
                                TIMMsgModel model = new TIMMsgModel(msg, false, true);
                                LogUtils.i("======>", "get msg: " + msg.timestamp() + " self: " + msg.isSelf() + " seq: " + msg.getSeq());

                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Local handling comes first so this client's room state changes immediately; the same message
     * then goes to the room's group through IMHelp.
     */
    public void sendEvent(CustomMsg msg) {
        onNewLiveRoomMsg(msg);
        IMHelp.sendIM(msg, getRoomInfo().getVoice().getGroup_id());
    }

    /**
     * Dispatches by custom message type, and types not listed are ignored. Seat changes mutate the
     * shared even_wheat list, save it through SaveOldRoomData so a floating-window return sees the
     * same seats, and post INFO to redraw.
     */
    public void onNewLiveRoomMsg(CustomMsg msg) {
        Log.i(TAG, "onMsg: " + msg.getType());
        switch (msg.getType()) {
            case 1://礼物信息
                // The gift is posted on EventBus for onLiveRoomEvent, which runs the animations
                // and adds it to the list. The receiver's ticket total is then updated on the seat
                // view.
                CustomSendGiftMsg giftMsg = (CustomSendGiftMsg) msg;
                sendUIEvent(giftMsg);//更新收入和魅力
                center.notifyTotalTicket(giftMsg.getTo_user_id(), giftMsg.getTotal_ticket(), giftMsg.getRoom_divide_info());
                break;
            case 4://禁言
                // Only the affected user stores the flag; the send button checks it through
                // getIs_kick_out_b.
                CustomShutUpMsg shutUpMsg = (CustomShutUpMsg) msg;
                if (getRoomInfo().isMe(msg.getUser().getUser_id())) {
                    getRoomInfo().getUser().setIs_kick_out(String.valueOf(shutUpMsg.getIs_kick_out()));
                }
                break;
            case 55:
            case 56://上麦申请
                // Only the owner or an admin refreshes the applicant counter when an application
                // arrives or is withdrawn.
                if (getRoomInfo().isRoomCreater() || getRoomInfo().getUser().getIs_admin_b()) {
                    sendUIEvent(Event.APPLY);
                }
                break;
            case 57://管理员或者主持人操作和你上麦
                CustomManagerOtherMic otherMicMsg = (CustomManagerOtherMic) msg;
                // The seat location comes from the wheat id, and the target user is appended to
                // the seat list. If the target is the local user, it becomes a broadcaster and
                // reapplies its ban flag to the stream.
                int location = getRoomInfo().getLocationFromWheat_id(otherMicMsg.getWheat_id());
                EvenWheatBean otherMicbean = new EvenWheatBean(msg.getUser().getUser_id(), msg.getUser().getUser_nickname(),
                        msg.getUser().getAvatar(), location, otherMicMsg.getGift_earnings(), msg.getUser().getHeadwear_url());
                getRoomInfo().getEven_wheat().add(otherMicbean);
                if (msg.getUser().getUser_id().equals(SaveData.getInstance().getId())) {
                    RtcManager.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);//主播
                    onRoomCallbackMuteMe("1".equals(getRoomInfo().getUser().getIs_ban_voice()));
                    Log.i(TAG, "onMsg: 可以上麦" + getRoomInfo().getEven_wheat().size() + new Gson().toJson(otherMicbean));
                }
                SaveOldRoomData.getInstance().saveData(getRoomInfo());
                sendUIEvent(Event.INFO);
                break;
            case 59://观众上麦
                CustomUpMic upMic = (CustomUpMic) msg;
                // The new seat holder's data comes from the sender, including admin and ban flags;
                // the broadcaster role is granted only when the message's user is the local user.
                EvenWheatBean upMicbean = new EvenWheatBean(msg.getSender().getUser_id(), msg.getSender().getUser_nickname(),
                        msg.getSender().getAvatar(), getRoomInfo().getLocationFromWheat_id(upMic.getWheat_id()),
                        upMic.getGift_earnings(), msg.getSender().getHeadwear_url());
                upMicbean.setIs_admin(msg.getSender().getIs_admin());
                upMicbean.setIs_ban_voice(msg.getSender().getIs_ban_voice());
                getRoomInfo().getEven_wheat().add(upMicbean);
                if (msg.getUser().getUser_id().equals(SaveData.getInstance().getId())) {
                    RtcManager.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);//主播
                    Log.i(TAG, "onMsg: 可以上麦" + getRoomInfo().getEven_wheat().size() + new Gson().toJson(upMicbean));
                }
                SaveOldRoomData.getInstance().saveData(getRoomInfo());
                sendUIEvent(Event.INFO);
                break;
            case 60://主动下麦
                // The sender is the one leaving; if that is the local user, it drops to audience
                // before its seat is removed.
                if (msg.getSender().getUser_id().equals(SaveData.getInstance().getId())) {
                    RtcManager.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);//观众
                    Log.i(TAG, "onMsg: 主动下麦");
                }
                getRoomInfo().delEvenWheatBeanForUID(msg.getSender().getUser_id());
                SaveOldRoomData.getInstance().saveData(getRoomInfo());
                sendUIEvent(Event.INFO);
                break;
            case 61://被迫下麦
                // The forced removal targets the message's user rather than the sender, so the
                // local user drops to audience when it is that user.
                if (msg.getUser().getId().equals(SaveData.getInstance().getId())) {
                    RtcManager.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);//观众
                    Log.i(TAG, "onMsg: 被迫下麦");
                }
                getRoomInfo().delEvenWheatBeanForUID(msg.getUser().getUser_id());
                SaveOldRoomData.getInstance().saveData(getRoomInfo());
                sendUIEvent(Event.INFO);
                break;
            case 63://踢人刷新房间信息
                CustomKickUserMsg kickOutMsg = (CustomKickUserMsg) msg;
                // A kicked local user posts ERR and closes the room. For others the kicked user's
                // seat is removed and saved.
                if (getRoomInfo().isMe(kickOutMsg.getUser().getUser_id())) {//踢出自己
                    sendUIEvent(Event.ERR);
                    ToastUtils.showShort("你已被踢出房间");
                    closeRoom();
                } else {
                    getRoomInfo().delEvenWheatBeanForUID(msg.getUser().getUser_id());
                    SaveOldRoomData.getInstance().saveData(getRoomInfo());
                    sendUIEvent(Event.NOTIFY);
                }
                break;
            case 62://更改座位状态
                CustomWheatStatusMsg wheatStatusMsg = (CustomWheatStatusMsg) msg;
                // Looks up the seat by wheat id and sets its new type, then redraws.
                getRoomInfo().getWheatBeanForWID(wheatStatusMsg.getWheat_id()).setType(wheatStatusMsg.getWheat_type());
                sendUIEvent(Event.INFO);
                break;
            case 64://设置管理员状态
                CustomSetAdminMsg setAdminMsg = (CustomSetAdminMsg) msg;
                // Every admin change reloads room info. The affected user also updates the flag in
                // the room user and the cached profile ("1" granted, "0" revoked).
                notifyRoomInfo(voice_psd);
                if (setAdminMsg.getIs_admin() == 1) {
                    if (getRoomInfo().isMe(msg.getUser().getUser_id())) {
                        ToastUtils.showShort("您已经被房主设置为管理员");
                        getRoomInfo().getUser().setIs_admin("1");
                        UserModel userModel = SaveData.getInstance().getUserInfo();
                        userModel.setIs_admin("1");
                        SaveData.refreshUserConfig(userModel);
                        sendUIEvent(Event.NOTIFY);
                    }
                } else if (setAdminMsg.getIs_admin() == 0) {
                    if (getRoomInfo().isMe(msg.getUser().getUser_id())) {
                        ToastUtils.showShort("您已经被取消管理员权限");
                        getRoomInfo().getUser().setIs_admin("0");
                        UserModel userModel = SaveData.getInstance().getUserInfo();
                        userModel.setIs_admin("0");
                        SaveData.refreshUserConfig(userModel);
                        sendUIEvent(Event.NOTIFY);
                    }
                }
                break;
            case 65://设置麦克风状态
                CustomShutUpVoiceMsg shutUpVoiceMsg = (CustomShutUpVoiceMsg) msg;
                // Only the affected user stores the new ban value and applies it to its stream,
                // "1" meaning muted.
                if (getRoomInfo().isMe(msg.getUser().getUser_id())) {
                    getRoomInfo().getUser().setIs_ban_voice(String.valueOf(shutUpVoiceMsg.getIs_ban_voice()));
                    onRoomCallbackMuteMe("1".equals(getRoomInfo().getUser().getIs_ban_voice()));
                }
                break;
            case 66://表情
                CustomEmojMsg emojMsg = (CustomEmojMsg) msg;
                // The center view receives the emoji text together with the sender id and shows it
                // on that sender's seat.
                sendUIEvent(new LiveRoomCenterView.EMOJ(emojMsg.getText(), msg.getSender().getUser_id()));
                break;
            case 92://清空票数

                CustomClearRankMsg clearRankMsg = (CustomClearRankMsg) msg;
                // Example: "12,34" clears the totals of users 12 and 34. An empty value returns
                // from the method without clearing anything.
                if (TextUtils.isEmpty(clearRankMsg.getTo_user_id())) {
                    return;
                }
                String[] split = clearRankMsg.getTo_user_id().split(",");
                for (String s : split) {
                    center.clearTotalTicket(s);
                }
                break;
            case 47:
                //直播间信息更新
                CustomUpdateRoomDetail roomDetail = (CustomUpdateRoomDetail) msg;
                // Header avatar and title are replaced, and the background image is reloaded with
                // Glide.
                header_view.setHeader(roomDetail.getVoice_avatar(), roomDetail.getVoice_title());
                Glide.with(this).load(roomDetail.getVoice_bg()).into(bg_img);
                break;
        }
    }

    /**
     * Posts on the default EventBus; Event values reach onEvent, and gift messages reach
     * onLiveRoomEvent.
     */
    private void sendUIEvent(Object event) {
        Log.i(TAG, "sendUIEvent: " + event);
        EventBus.getDefault().post(event);
    }

    //发送随机的表情
    private void randomEmoj(String emojtype, String static_emoji) {
        // Only seated users may send. A random URL from the server is preferred, and the
        // static_emoji URL is the fallback. When both are empty, nothing is sent.
        if (getRoomInfo().findMe() == null) {
            ToastUtils.showLong("上麦后才可以发送表情！");
            return;
        }
        Api.randomEmoj(emojtype, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RandomEmojModel randomEmojModel = new Gson().fromJson(s, RandomEmojModel.class);
                if (randomEmojModel.isOk() && !TextUtils.isEmpty(randomEmojModel.getData().getUrl())) {
                    sendEvent(LiveRoomEvent.sendEmoj(randomEmojModel.getData().getUrl()));
                } else if (!TextUtils.isEmpty(static_emoji)) {
                    sendEvent(LiveRoomEvent.sendEmoj(static_emoji));
                }

            }
        });
    }

    //添加礼物的SVGA动画
    public void addSvgAMsg(CustomSendGiftMsg giftMsg) {
        // Only gifts that carry an SVGA resource are queued on the animation view.
        if (!TextUtils.isEmpty(giftMsg.getSvga())) {
            svga_view.addSvgaGiftMsg(giftMsg);
        }
    }

    /**
     * Gift messages replayed from history (isReadLocal true) skip the rank refresh and animations
     * but are still added to the message list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomEvent(CustomMsg customMsg) {
        if (customMsg.getType() == 1) {//礼物信息
            CustomSendGiftMsg giftMsg = (CustomSendGiftMsg) customMsg;
            if (!giftMsg.isReadLocal()) {
                center.setUserRank();
                addSvgAMsg(giftMsg);
                giftItemView.addGift(giftMsg);
            }
            msg_recy.addMsg(giftMsg);
        }

    }

    /**
     * Runs on the main thread. INFO redraws the room, APPLY refreshes the applicant counter and
     * ERR finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        Log.i("直播间", "onEvent: " + event.name());
        switch (event) {
            case INFO://刷新信息
                refreshRoomInfo();
                break;
            case APPLY://更新上麦申请个数
                refreshAdmin();
                break;
            case ERR:
                finish();
                break;
            case NOTIFY_MSG:
                // While the list auto-scrolls, the counter resets and the hint is hidden.
                // Otherwise each notice increments it, e.g. three messages while scrolled up show
                // "3条新消息".
                if (msg_recy.auto) {
                    msg_count = 0;
                    BGViewUtil.alpha(msg_hint, false);
                } else {
                    msg_count++;
                    ms_size.setText(msg_count + "条新消息");
                    BGViewUtil.alpha(msg_hint, true);
                }
                break;
        }
    }

    /**
     * Timer ticks are shown in the header only for the room owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveHostTimerEvent event) {
        if(getRoomInfo().isRoomCreater())
        header_view.getTime(event.getTime());
    }

    //接收到关闭直播间的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCloseRoomThread(EventCloseRoom event) {
        // A close request only finishes the screen; it does not run closeRoom.
        finish();
    }

    /**
     * A seat tap opens the action menu for that seat's user.
     */
    @Override
    public void onClickWheat(EvenWheatBean evenWheatBean) {
        doUserClickSelectAction(evenWheatBean);
    }

    /**
     * 点击麦位弹出操作菜单，菜单项按自己的身份和被点击的人而定
     */
    private void doUserClickSelectAction(EvenWheatBean evenWheatBean) {
        // Menu positions vary with the caller's role, so each entry carries an action code and the
        // click handler switches on that code rather than on the position. Example: the owner
        // tapping a non-admin, unmuted user gets codes 1, 2, 3, 6, 7, so position 2 runs code 3.
        final List<LiveUserSetModel> actions = new ArrayList<>();
        actions.add(new LiveUserSetModel("个人资料", 1));
        //不是自己
        if (!SaveData.getInstance().getId().equals(evenWheatBean.getUser_id())) {
            // Gift and, for the owner, the admin toggle are offered only for other users; "取消"
            // when the target is already admin.
            actions.add(new LiveUserSetModel("送礼物", 2));
            //是房主
            if (SaveData.getInstance().getId().equals(getCreaterId())) {
                if (evenWheatBean.getIs_admin()) {//是管理员
                    actions.add(new LiveUserSetModel("取消房间主持身份", 4));
                } else {
                    actions.add(new LiveUserSetModel("设为房间主持", 3));
                }
            }
            //房主、管理员
            if (SaveData.getInstance().getId().equals(getCreaterId()) || (LiveInformation.getInstance().getRoomInfo().findMe() != null &&
                    LiveInformation.getInstance().getRoomInfo().findMe().getIs_admin())) {
                // Mute toggle and removal (code 7) are added for the owner or for a seated admin,
                // with the toggle label chosen from the target's ban flag.
                if ("1".equals(evenWheatBean.getIs_ban_voice())) {
                    actions.add(new LiveUserSetModel("开麦", 5));
                } else {
                    actions.add(new LiveUserSetModel("闭麦", 6));
                }
                actions.add(new LiveUserSetModel("下麦", 7));
            }

        } else {
            //是自己，且不是房主并在麦上
            if (!SaveData.getInstance().getId().equals(getCreaterId()) && getRoomInfo().isOnMic(SaveData.getInstance().getId())) {
                // The local user on a seat who is not the owner gets its own mute toggle and code
                // 8, which leaves the seat without a confirmation dialog.
                if ("1".equals(evenWheatBean.getIs_ban_voice())) {
                    actions.add(new LiveUserSetModel("开麦", 5));
                } else {
                    actions.add(new LiveUserSetModel("闭麦", 6));
                }
                actions.add(new LiveUserSetModel("下麦", 8));
            }


        }
        List<String> actionStrs = new ArrayList<>();
        for (LiveUserSetModel action : actions) {
            actionStrs.add(action.getTitle());
        }
        // Labels are copied into an array in the same order as actions, so the dialog position
        // maps back to the same entry.
        String[] strings = actionStrs.toArray(new String[actionStrs.size()]);

        Common.showBottomMenuListDialog(getNowContext(), strings, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                switch (actions.get(position).getAction()) {
                    case 1://查看个人资料
                        Common.jumpUserPage(LiveRoomActivity.this, evenWheatBean.getUser_id());//跳转个人页面
                        break;
                    case 2://送礼物
                        // The gift dialog is aimed at the tapped user and reports back through
                        // sendGiftViewCallback.
                        giftDialogFragment = new GiftDialogFragment(getRoomInfo().getVoice().getId(),getRoomInfo().getVoice().getType(), roomCallBack);
                        giftDialogFragment.setmCallback(sendGiftViewCallback);//实现房间过程的一些方法
                        giftDialogFragment.setToUserId(evenWheatBean.getUser_id());//被发礼物人的id
                        giftDialogFragment.show(getSupportFragmentManager(), "gif");
                        break;
                    case 3://设为房间主持
                        // Granting or revoking admin goes through a confirmation dialog; only the
                        // right button calls onRoomCallbackSetAdmin.
                        new ConfirmDialog(getNowContext())
                                .setTitle("设置主持")
                                .setContent("是否设置 " + evenWheatBean.getUser_nickname() + " 为主持？成为主持后ta将拥有接受其他用户上座、踢嘉宾下座等多项权限")
                                .setLeftButton("否")
                                .setLiveRoomType()
                                .setRightButton("是")
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickLeft() {

                                    }

                                    @Override
                                    public void onClickRight() {
                                        onRoomCallbackSetAdmin(true, evenWheatBean.getUser_id());//设置管理员
                                    }
                                }).show();
                        break;
                    case 4://取消房间主持
                        new ConfirmDialog(getNowContext())
                                .setTitle("取消主持")
                                .setContent("是否取消 " + evenWheatBean.getUser_nickname() + " 的主持身份？")
                                .setLeftButton("否")
                                .setLiveRoomType()
                                .setRightButton("是")
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickLeft() {

                                    }

                                    @Override
                                    public void onClickRight() {
                                        onRoomCallbackSetAdmin(false, evenWheatBean.getUser_id());//移除管理员
                                    }
                                }).show();
                        break;
                    case 5://开麦
                        // A mute toggle on one's own seat goes through setMic; on another user it
                        // goes through setUserMic with true for code 5 and false for code 6.
                        if (evenWheatBean.getUser_id().equals(SaveData.getInstance().getId())) {
                            setMic();
                        } else {
                            setUserMic(true, evenWheatBean);
                        }
                        break;
                    case 6://闭麦
                        if (evenWheatBean.getUser_id().equals(SaveData.getInstance().getId())) {
                            setMic();
                        } else {
                            setUserMic(false, evenWheatBean);
                        }

                        break;
                    // Removing another user also needs confirmation before removeWheat runs.
                    case 7:
                        //下麦
                        new ConfirmDialog(getNowContext())
                                .setTitle("下麦")
                                .setContent("是否将ta踢出坐席 ")
                                .setLeftButton("否")
                                .setLiveRoomType()
                                .setRightButton("是")
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickLeft() {
                                    }

                                    @Override
                                    public void onClickRight() {
                                        removeWheat(evenWheatBean);
                                    }
                                }).show();
                        break;
                    case 8://主动下麦
                        // Code 8 converts the one-based seat location to the zero-based index that
                        // onRoomCallbackLeaveMic expects.
                        EvenWheatBean bean = LiveInformation.getInstance().getRoomInfo().findMe();
                        if (bean != null) {
                            onRoomCallbackLeaveMic(bean.getLocation() - 1);
                        }
                        break;
                }
            }
        }).build().show();
    }


    /**
     * The wheat id is looked up from the user id. A null result means the user no longer holds a
     * seat, so nothing is sent.
     */
    private void removeWheat(EvenWheatBean evenWheatBean) {
        String finalWid = getRoomInfo().getWidForUid(evenWheatBean.getUser_id());
        if (finalWid == null) {
            return;
        }
        // agreeMic with false asks the server to remove the user. On success a
        // managerOtherMic(false) broadcast carries the returned gift earnings; failures only
        // toast.
        Api.agreeMic(getRoomInfo().getVoice().getId(), finalWid, evenWheatBean.getUser_id(), false, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "管理别人上下麦: " + s);
                AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort("抱下麦成功");
                    UserModel user = new UserModel();
                    user.setId(evenWheatBean.getUser_id());
                    sendEvent(LiveRoomEvent.managerOtherMic(false, finalWid, user, bean.getGift_earnings()));
                } else {
                    ToastUtils.showShort("抱下麦失败");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort("请重试");
            }
        });
    }

    /**
     * 管理员的方式修改点击人的麦克风状态
     *
     * @param mute
     */
    private void setUserMic(boolean mute, EvenWheatBean evenWheatBean) {


        // Callers pass true for code 5 and false for code 6. On success the seat's flag becomes
        // "0" for true and "1" for false, and closeSpeak carries the same number. Example: code 6
        // gives "1" and broadcasts 1.
        Api.setMicMute(mute, LiveInformation.getInstance().getRoomInfo().getVoice().getId(), evenWheatBean.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean hintBean = JSON.parseObject(s, HintBean.class);
                if (hintBean.isOk()) {
                    evenWheatBean.setIs_ban_voice(mute ? "0" : "1");
                    IMHelp.sendIM(LiveRoomEvent.closeSpeak(evenWheatBean.getUser_id(), mute ? 0 : 1), LiveInformation.getInstance().getRoomInfo().getVoice().getGroup_id());
                } else {
                    ToastUtils.showShort(hintBean.getMsg());
                }
            }
        });


    }

    @Override
    public void onRoomShowLiveRankListDialog() {
        // Opens a new live ranking dialog fragment each time.
        new LiveRankListDialogFragment().show(getSupportFragmentManager(), "rankListDialogFragment");
    }

    @Override
    public void onMsgToushi(CustomToushiMsg customMsg) {
        // Updates the headwear shown on the sender's seat with the URL carried by the message.
        center.notifyRoomToushi(customMsg.getSender().getId(), customMsg.getSender().getHeadwear_url());
    }

    /**
     * Handles the same grant and revoke toasts as message type 64 after reloading room info, but
     * does not touch the cached admin flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRoomAdminEvent(SetRoomAdminEvent event) {
        //设置房间管理员，重新获取数据，刷新房间信息
        notifyRoomInfo(voice_psd);
        if (event.getIs_admin() == 1) {
            if (getRoomInfo().isMe(event.getUser_id())) {
                ToastUtils.showShort("您已经被房主设置为管理员");
                sendUIEvent(Event.NOTIFY);//更新界面
            }
        } else if (event.getIs_admin() == 0) {
            if (getRoomInfo().isMe(event.getUser_id())) {
                ToastUtils.showShort("您已经被取消管理员权限");
                sendUIEvent(Event.NOTIFY);//更新界面
            }
        }
    }

    //解除个人禁言
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJinyanDeleteEvent(JinyanDeleteEvent event) {
        // Reloads room info so a lifted chat ban is read back from the server.
        notifyRoomInfo(voice_psd);
    }

    //房间关注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowRoomEvent event) {
        // A follow value of 0 shows the follow button in the header; any other value hides it.
        if (event.getFollow() == 0) {
            header_view.header_follow.setVisibility(View.VISIBLE);
        } else {
            header_view.header_follow.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(SendGiftEvent event) {
        // Opens a gift dialog without a preset receiver.
        new GiftDialogFragment(getRoomInfo().getVoice().getId(),getRoomInfo().getVoice().getType(), this).show(getSupportFragmentManager(), "gif");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeVoiceStatus(CuckooLiveRoomChangeVoiceStatusEvent event) {
        // Matches seats by numeric user id and stores the status as both voice status and ban
        // flag, then redraws the seats.
        List<EvenWheatBean> evenWheatBeans = getRoomInfo().getEven_wheat();
        for (EvenWheatBean evenWheatBean : evenWheatBeans) {
            if (event.getUid() == StringUtils.toInt(evenWheatBean.getUser_id())) {
                evenWheatBean.setVoice_status(event.getStatus());
                evenWheatBean.setIs_ban_voice(String.valueOf(event.getStatus()));
            }
        }
        center.setView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomTimNewMessage(EImOnNewMessages event) {
        String conversationPeer = event.msg.getConversationPeer();
        // Messages from another group are dropped, and that group is quit, unless this room has no
        // group id yet or the sender group is the app-wide group from ConfigModel. Example: room
        // group A with config group G: a message from B quits B, one from G is processed.
        if (!TextUtils.isEmpty(getRoomInfo().getVoice().getGroup_id()) &&
                !getRoomInfo().getVoice().getGroup_id().equals(conversationPeer) &&
                !TextUtils.equals(conversationPeer, ConfigModel.getInitData().getGroup_id())) {
            IMHelper.quitGroup(conversationPeer, null);
            LogUtils.i("quitGroup other room:" + conversationPeer);
            return;
        }
        LogUtils.i("LiveRoomActivity-onRoomTimNewMessage", "房间新消息: type = " + event.msg.getCustomMsgType());
        CustomMsg approvalCustomMsg = event.msg.getCustomMsg();
        // Marks messages replayed from local history so onLiveRoomEvent can skip gift animations
        // for them.
        approvalCustomMsg.setReadLocal(event.isReadLocal);
        onNewLiveRoomMsg(approvalCustomMsg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage event) {
        // Nothing is handled while the app is in the background.
        if (Utils.isBackground()) {//在后台不接受消息
            return;
        }
        LogUtils.i("LiveRoomActivity-onGlobalAllNotifyMessageEvent", "房间新消息: type = " + event.msg.getType());

        switch (event.msg.getType()) {
        }
    }


    @Override
    public void onMsgLiveMsg(CustomMsgText msgText) {
        msg_recy.addMsg(msgText);
    }

    @Override
    public void onMsgLiveImage(CustomMsgImage msgImage) {
        msg_recy.addMsg(msgImage);
    }

    @Override
    public void onMsgViewerJoin(CustomJoinRoomMsg joinRoomMsg) {
        joinRoomAnimView.addItem(joinRoomMsg.getSender());
        // The join animation runs for every joiner, the car SVGA only when a car URL is set, and
        // the viewer count goes up for users other than the local one.
        if (!TextUtils.isEmpty(joinRoomMsg.getSender().getCar_svga_url())) {//座驾
            svga_view.addSvgaGiftMsg(joinRoomMsg);
        }
        if (!joinRoomMsg.getSender().getUser_id().equals(SaveData.getInstance().getId())) {
            header_view.changeUserNum(true);
        }

    }

    @Override
    public void onMsgViewerLeave(CustomUserLeaveRoomMsg userLeaveRoomMsg) {
        // Viewer count drops for anyone but the local user.
        if (!userLeaveRoomMsg.getSender().getUser_id().equals(SaveData.getInstance().getId())) {
            header_view.changeUserNum(false);
        }

    }

    @Override
    public void onMsgLiveChangeRoomType(CustomMsgChangeRoomType changeRoomTypeMsg) {
        // The new type is applied to the seat view and stored. A switch to type 1 makes seated
        // non-owners leave their seat, then the applicant counter and bottom buttons are
        // refreshed.
        center.setRomType(changeRoomTypeMsg.getRoom_type());
        getRoomInfo().getVoice().setType(changeRoomTypeMsg.getRoom_type());
        if (changeRoomTypeMsg.getRoom_type() == 1) {//麦上会员更改房间状态抱下麦
            if (!SaveData.getInstance().getId().equals(getCreaterId())) {
                EvenWheatBean bean = LiveInformation.getInstance().getRoomInfo().findMe();
                if (bean != null) {
                    onRoomCallbackLeaveMic(bean.getLocation() - 1);
                }
            }

        }
        refreshAdmin();//更新信息

        setUpSetBtn(getRoomInfo().getVoice().getType());
    }

    @Override
    public void onMsgLiveCreaterLeave(CustomMsgCreaterLeaveRoom createLeaveMsg) {
        // The base handling runs first, then the room is closed and left.
        super.onMsgLiveCreaterLeave(createLeaveMsg);
        quiteRoom();
    }


    /**
     * Full exit. closeRoom tears down RTC, seat and IM state, the live timer stops, result 700 is
     * set with no data and the screen finishes. isToSmall stays false, so onDestroy also quits the
     * IM group.
     */
    private void quiteRoom() {
        closeRoom();
        CuckooApplication.getInstances().stopLiveTimer();
        setResult(700, null);
        finish();
    }

    //刷新房间信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEUpdateShopMessages(EUpdateShopMessages event) {
        notifyRoomInfo(voice_psd);
    }

    //房主退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreaterLeaveEvent(CreaterLeaveEvent event) {
        // The owner's departure ends the room for this viewer too.
        ToastUtils.showShort("房主退出了直播间");
        quiteRoom();
    }

    //上麦被动接收到了下麦消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLeaveEvent(UserLeaveEvent event) {
        // Drops the leaving user's seat, saves the room and redraws.
        getRoomInfo().delEvenWheatBeanForUID(event.getUid());
        SaveOldRoomData.getInstance().saveData(getRoomInfo());
        sendUIEvent(Event.INFO);
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onDestroy() {
        // The group is kept when going to the floating window (isToSmall true) and quit otherwise,
        // as long as room data exists.
        if (getRoomInfo() != null && getRoomInfo().getVoice() != null && !isToSmall) {
            IMHelper.quitGroup(getRoomInfo().getVoice().getGroup_id(), null);
            LogUtils.i("退出群组");
        }
        // An open music dialog is unregistered and hidden before the activity is torn down.
        if (musicPlayListDialog != null) {
            musicPlayListDialog.unRegister();
            musicPlayListDialog.hide();
            musicPlayListDialog = null;
        }
        super.onDestroy();
        // Animation handlers are stopped after super.onDestroy, guarded against unbound views.
        if (svga_view != null) {
            svga_view.stopSvgaHandel();

        }
        if (giftItemView != null) {

            giftItemView.stopHandel();
        }
        header_view.destory();
    }

    private void closeRoom() {
        // Clearing the saved room makes the next entry a fresh join instead of a floating-window
        // return; the RTC channel is also left here.
        SaveOldRoomData.getInstance().clearData();
        RtcManager.leaveChannel();
        CuckooApplication.getInstances().stopCallTimer();
        // A seated non-owner releases its seat on the server and broadcasts the release.
        if (getRoomInfo().findMe() != null && !getRoomInfo().getVoice().getUser_id().equals(SaveData.getInstance().getId())) {
            Api.leaveMic(roomId, getRoomInfo().getMeWid(), getRoomInfo().findMe().getUser_id(), new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i(TAG, "下麦: " + s);
                }
            });
            sendEvent(LiveRoomEvent.meUpMic(false, getRoomInfo().getMeWid(), ""));
        }
        // The owner sends a creator-leave message and others a user-leave message. The quit
        // request runs after the send whether it succeeds or fails, so the server is told even
        // without IM.
        if (SaveData.getInstance().getId().equals(getCreaterId())) {
            CustomMsgCreaterLeaveRoom createrLeaveRoom = new CustomMsgCreaterLeaveRoom();
            getLiveIM().sendGroupMsg(createrLeaveRoom, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    requestQuitRoomApi();
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    LogUtils.d("发送消息成功 msg type:" + createrLeaveRoom.getType());
                    requestQuitRoomApi();
                }
            });
        } else {
            CustomUserLeaveRoomMsg userLeaveRoomMsg = new CustomUserLeaveRoomMsg();
            getLiveIM().sendGroupMsg(userLeaveRoomMsg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    requestQuitRoomApi();
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    LogUtils.d("发送消息成功 msg type:" + userLeaveRoomMsg.getType());
                    requestQuitRoomApi();
                }
            });
        }
        // Music stops right away, without waiting for the IM send or quit request.
        MusicManager.getInstance().closeMusic();

    }

    private void requestQuitRoomApi() {
        // An empty room id only logs and sends nothing.
        if (TextUtils.isEmpty(roomId)) {
            LogUtils.i("退出直播间 房间id为空");
            return;
        }
        Api.quitRoom(roomId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "onSuccess: 退出直播间");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the photo request is handled; a cancelled pick returns without sending.
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // 发送选中的图片
                Uri uri = data.getData();
                // Width and height come from the image at the URI, and the path from the URI. The
                // message is converted to a MsgModel, and its custom message is sent to the group.
                int[] imageSize = ImageUtil.getImageSize(uri);
                String path = FileUtil.getPathFromUri(uri);
                CustomMsgImage customMsgImage = new CustomMsgImage();
                customMsgImage.setPath(path);
                customMsgImage.setWidth(imageSize[0]);
                customMsgImage.setHeight(imageSize[1]);
                MsgModel msgImageModel = customMsgImage.parseToMsgModel();
                LogUtils.d("CustomMsgImage  path：" + path);
                getLiveIM().sendGroupMsg(msgImageModel.getCustomMsg(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShort("发送消息失败 s:" + s);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        LogUtils.d("发送消息成功 msg type:" + customMsgImage.getType());
                    }
                });

                break;
        }
    }

    /**
     * ButterKnife routes clicks of all listed view ids here.
     */
    @OnClick({R.id.tv_send_msg, R.id.im_mir, R.id.msg_hint, R.id.im_music, R.id.im_more, R.id.im_viewer_more,
            R.id.im_viewer_share, R.id.im_viewer_set, R.id.im_viewer_gift, R.id.im_effect, R.id.im_viewer_mic, R.id.rl_man})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_viewer_share:
                //分享
                CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(this);
                cuckooShareDialog.setImg(LiveInformation.getInstance().getRoomInfo().getVoice().getAvatar());
                cuckooShareDialog.setShareUrl(LiveInformation.getInstance().getRoomInfo().getShare_voice());
                cuckooShareDialog.show();
                break;
            case R.id.im_mir:
                setMic();
                break;
            case R.id.im_viewer_mic:
                setMic();
                break;
            case R.id.tv_send_msg://发送消息
                // A chat-banned user gets a toast instead of the input dialog.
                if (LiveInformation.getInstance().getRoomInfo().getUser().getIs_kick_out_b()) {
                    ToastUtils.showShort("您已被禁言");
                    break;
                }

                MsgInputDialogFragment msgInputDialogFragment = new MsgInputDialogFragment(this, this);
                msgInputDialogFragment.show(getSupportFragmentManager(), "input");
                break;
            case R.id.im_more://更多设置
            case R.id.im_viewer_more://更多设置
                RoomMoreSetDialog moreSetDialog = new RoomMoreSetDialog(this);
                moreSetDialog.show(this);
                break;
            case R.id.im_viewer_set: {

                // Admins take the first empty seat directly, and an empty wheat id means every
                // seat is taken. Others get the waiting dialog to apply.
                if (LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin_b()) {
                    String wid = LiveInformation.getInstance().getRoomInfo().getEmptWheatId();
                    if (TextUtils.isEmpty(wid)) {
                        ToastUtils.showShort("座位已满");
                        break;
                    }
                    Api.upMic(getRoomInfo().getVoice().getId(), wid, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i(TAG, "上麦onSuccess: " + s);
                            AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                            // Success makes the user a broadcaster and broadcasts the seat with
                            // its gift earnings; failure keeps the audience role.
                            if (bean.isOk()) {
                                RtcManager.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);//主播
                                sendEvent(LiveRoomEvent.meUpMic(true, wid, bean.getGift_earnings()));
                                ToastUtils.showShort("上麦成功");
                            } else {
                                RtcManager.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);//观众
                                ToastUtils.showShort("上麦失败");
                            }
                        }
                    });
                } else {
                    WaitUpMicDialog waitUpMicDialog = new WaitUpMicDialog(this);
                    waitUpMicDialog.show(this);
                }
                break;
            }
            case R.id.msg_hint: {
                // Scrolls the list to the newest message and hides the new-message hint.
                msg_recy.toBottom();
                BGViewUtil.alpha(msg_hint, false);
                break;
            }
            case R.id.rl_man: {
                // Opens the mic applicant manager, which reports actions back through this
                // activity's room callbacks.
                LiveMicManagerDialogFragment liveMicManagerDialogFragment = new LiveMicManagerDialogFragment();
                liveMicManagerDialogFragment.setRoomCallBack(this);
                liveMicManagerDialogFragment.show(getSupportFragmentManager(), "liveMicManagerFragment");
                break;
            }
            case R.id.im_effect: {
                new EffectDialog(this).show(this);
                break;
            }
            case R.id.im_viewer_gift: {
                giftDialogFragment = new GiftDialogFragment(getRoomInfo().getVoice().getId(),getRoomInfo().getVoice().getType(), this);
                giftDialogFragment.setmCallback(this);
                giftDialogFragment.show(getSupportFragmentManager(), "gif");
                break;
            }
            case R.id.im_music: {
                // The music list needs storage permission; a denial leaves it closed.
                PermissionUtils.permission(PermissionConstants.STORAGE)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {

                                musicPlayListDialog = new MusicPlayListDialog(LiveRoomActivity.this);
                                musicPlayListDialog.show();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                //已拒绝授权
                            }
                        })
                        .request();
                break;
            }
        }
    }

    /**
     * Toggles the local user's own voice ban. Example: flag "1" sends mute true; on success the
     * flag becomes "0", closeSpeak broadcasts 0 and the stream is unmuted. A refusal only shows
     * the server message.
     */
    private void setMic() {
        boolean mute = "1".equals(getRoomInfo().getUser().getIs_ban_voice());
        Api.setMicMute(mute, LiveInformation.getInstance().getRoomInfo().getVoice().getId(), SaveData.getInstance().getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean hintBean = JSON.parseObject(s, HintBean.class);
                if (hintBean.isOk()) {
                    getRoomInfo().getUser().setIs_ban_voice(mute ? "0" : "1");
                    // 0 为可以说话，1 为禁止说话
                    IMHelp.sendIM(LiveRoomEvent.closeSpeak(SaveData.getInstance().getId(), mute ? 0 : 1), LiveInformation.getInstance().getRoomInfo().getVoice().getGroup_id());
                    onRoomCallbackMuteMe("1".equals(getRoomInfo().getUser().getIs_ban_voice()));
                    // The owner's host bar icon is updated, or the viewer mic icon if the viewer
                    // holds a seat.
                    if (SaveData.getInstance().getId().equals(getCreaterId())) {
                        imMir.setImageResource("1".equals(getRoomInfo().getUser().getIs_ban_voice()) ? R.mipmap.microphone_off : R.mipmap.microphone_on);
                    } else {
                        if (getEvenWheatBean() != null) {
                            im_viewer_mic.setImageResource("1".equals(getRoomInfo().getUser().getIs_ban_voice()) ? R.mipmap.mike2_off : R.mipmap.mike2_on);
                        }
                    }
                } else {
                    ToastUtils.showShort(hintBean.getMsg());
                }
            }
        });

    }

    private EvenWheatBean getEvenWheatBean() {
        return LiveInformation.getInstance().getRoomInfo().findMe();
    }


    @Override
    public void onSendMsg(String msg) {

    }

    @Override
    public void onSendGiftSuccess(LiveSendGiftBackBean backBean) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClickSend(LiveGetGift.DataBean dataBean, int giftNum) {

    }

    /**
     * Back behaves like the system back key and keeps the room in the floating window. Close runs
     * the full exit, and the owner then opens the end screen with the avatar, title, label, join
     * time and recording path.
     */
    private LiveRoomHeaderView.Listner liveRoomHeaderViewListner = new LiveRoomHeaderView.Listner() {
        @Override
        public void onBack() {
            LiveRoomActivity.this.onBackPressed();
        }

        @Override
        public void onClose() {


            quiteRoom();

            if (SaveData.getInstance().getId().equals(LiveInformation.getInstance().getCreaterId())) {
                LiveRoomEndActivity.start(getNowContext(), getRoomInfo().getVoice().getVoice_avatar(),
                        getRoomInfo().getVoice().getTitle(), getRoomInfo().getVoice().getVoice_label(), recordAddTime, recordFilePath);
            }
        }
    };

    /**
     * Volume keys are consumed and turned into ChangeMusicVolumeEvent posts (up or down), so they
     * do not reach the default handling; other keys pass to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ChangeMusicVolumeEvent changeMusicVolumeEvent = new ChangeMusicVolumeEvent();

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                changeMusicVolumeEvent.setUp(false);
                EventBus.getDefault().post(changeMusicVolumeEvent);

                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                changeMusicVolumeEvent.setUp(true);
                EventBus.getDefault().post(changeMusicVolumeEvent);

                return true;
            default:
                return super.onKeyDown(keyCode, event);//这里事件需要继续向上传递
        }
    }

}
