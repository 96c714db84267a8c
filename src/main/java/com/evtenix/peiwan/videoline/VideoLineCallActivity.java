/*
 * Runs the outgoing-call ringing screen: it plays a looping ringtone and an optional looping
 * preview video, joins the call's RTC channel and waits for the other user to join. When the other
 * user joins, it asks the server whether the call is charged and opens the video-line screen with
 * that result. Rejecting, pressing back, or 60 seconds without an answer all take one hang-up
 * path: a cancel request, then an IM end message, leaving the channel and finishing. A call-end
 * event from IM also leaves the channel and closes the screen. initSet uses the player created in
 * initView and the URL read in initData, and both callbacks use the peer read in initData.
 */
package com.evtenix.peiwan.videoline;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.EImVideoCallEndMessages;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCheckIsCharging;
import com.evtenix.peiwan.json.JsonRequestHangUpVideoCall;
import com.evtenix.peiwan.modle.UserChatData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.im.IMHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the player listener so the preview video can restart when it reaches its end.
 */
public class VideoLineCallActivity extends BaseActivity implements ITXLivePlayListener {

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_video)
    TXCloudVideoView tx_video;

    /**
     * Intent extra keys: initData reads the user, channel and URL, and jumpVideoCallActivity reads
     * the call type.
     */
    public static final String CALL_USER_INFO = "CALL_USER_INFO";
    public static final String CALL_CHANNEL_ID = "CALL_CHANNEL_ID";
    public static final String CALL_TYPE = "CALL_TYPE";
    public static final String CALL_VIDEO_URL = "CALL_VIDEO_URL";

    private CircleImageView callPlayerImg;
    private TextView callPlayerMsg;
    private TextView callPlayerName;
    private UserModel callUserInfo;
    private MediaPlayer mediaPlayer;
    /**
     * Starts as "", but getStringExtra returns null when the extra is absent, which is why each
     * use checks for both null and empty.
     */
    private String channelId = "";
    private String videoUrl = "";
    private CountDownTimer timer;
    private TXVodPlayer mLivePlayer;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        callPlayerImg = (CircleImageView) findViewById(R.id.call_player_img);
        callPlayerName = (TextView) findViewById(R.id.call_player_name);
        callPlayerMsg = (TextView) findViewById(R.id.call_player_msg);

        // Autoplay is on, so startPlay begins playback at once in tx_video.
        mLivePlayer = new TXVodPlayer(this);
        mLivePlayer.setPlayerView(tx_video);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.setAutoPlay(true);


        // The null check keeps a second initView call from starting a second countdown.
        if (timer == null) {
            // 60 * 1000 = 60,000 ms in total with 1,000 ms ticks; onTick does nothing, so only the
            // end matters.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    ToastUtils.showShort("由于对方长时间未接通，本次通话正在挂断");
                    // After a minute with no answer, the call hangs up through the same path as
                    // the reject button.
                    doRepulseCall();
                }
            };
            timer.start();
        }
    }

    @Override
    protected void initSet() {
        setOnclickListener(R.id.repulse_call_btn, R.id.accept_call_btn);
        // The preview plays only when a URL was passed; otherwise iv_bg stays visible as the
        // backdrop.
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            iv_bg.setVisibility(View.GONE);
            mLivePlayer.startPlay(videoUrl); // 播放地址
        }
    }

    @Override
    protected void initData() {
        callUserInfo = getIntent().getParcelableExtra(CALL_USER_INFO);
        channelId = getIntent().getStringExtra(CALL_CHANNEL_ID);
        videoUrl = getIntent().getStringExtra(CALL_VIDEO_URL);

        // Without a peer there is nothing to show or call, so the screen closes; the return skips
        // the ringtone and the channel join.
        if (callUserInfo == null) {
            LogUtils.i("信息错误");
            finish();
            return;
        } else {
            // Puts the peer's avatar into iv_bg, the background that stays visible when no preview
            // plays.
            Utils.loadHttpImgBlue(this, callUserInfo.getAvatar(), iv_bg, 0);
        }

        // A missing or empty channel id also closes the screen before any audio or RTC work
        // starts.
        if (channelId == null || TextUtils.isEmpty(channelId)) {
            LogUtils.i("通话频道ID错误");
            finish();
            return;
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.call);
        // Restarting on completion loops the ringtone; the isFinishing check stops the loop once
        // the screen is closing.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != null && !isFinishing()) {
                    mp.start();
                }
            }
        });
        mediaPlayer.start();
        // The other user joining this same channel is what marks the call as answered.
        RtcManager.joinChannel(this, channelId);

        RtcManager.setUserJoinCallBack(new RtcManager.RtcUserJoin() {
            @Override
            public void onUserJoin(String s) {
                // Moves the hand-off onto the main thread, whatever thread RtcManager calls back
                // on.
                VideoLineCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("VideoLineCallActivity", "加入视频群组");
                        jumpVideoCallActivity();
                    }
                });
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {
        // Name and avatar are set only when present, so the layout's defaults stay for missing
        // values.
        callPlayerMsg.setText(R.string.call_player_msg_to);
        if (callUserInfo.getUser_nickname() != null)
            callPlayerName.setText(callUserInfo.getUser_nickname());
        if (callUserInfo.getAvatar() != null)
            Utils.loadHttpImg(this, Utils.getCompleteImgUrl(callUserInfo.getAvatar()), callPlayerImg);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both buttons were registered in initSet.
            case R.id.repulse_call_btn:         //拒绝接听
                doRepulseCall();
                break;
            case R.id.accept_call_btn:          //接听通话
                doAcceptCall();
                break;
        }
    }

    /**
     * Accepting only shows a message; it makes no request and does not touch the channel.
     */
    private void doAcceptCall() {
        showToastMsg(getString(R.string.have_been_connected));
    }

    private void doRepulseCall() {
        showToastMsg(getString(R.string.hang_up));
        // The dialog stays up until the cancel request answers, either way.
        showLoadingDialog(getString(R.string.now_hang_up));
        Api.cancelVideoCall(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestHangUpVideoCall requestObj = JsonRequestHangUpVideoCall.getJsonObj(s);
                // On code 1 the peer gets an end message over IM, the RTC channel is left and the
                // screen closes; on any other code the screen stays open and shows the server's
                // message.
                if (requestObj.getCode() == 1) {
                    IMHelp.sendEndVideoCallMsg(callUserInfo.getId(), null);
                    RtcManager.leaveChannel();
                    finish();
                } else {
                    showToastMsg(requestObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                IMHelp.sendEndVideoCallMsg(callUserInfo.getId(), null);
                RtcManager.leaveChannel();
                finish();
            }
        });
    }

    private void jumpVideoCallActivity() {

        // The server decides whether the call is charged. On code 1 with a channel id, the channel
        // and peer go into a UserChatData, which is passed with CALL_TYPE (default 0), is_free and
        // charging_coin to the video-line screen; this screen is not finished here.
        Api.doCheckIsNeedCharging(uId, callUserInfo.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging requestObj = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (requestObj.getCode() == 1) {
                    if (channelId != null && !TextUtils.isEmpty(channelId)) {
                        UserChatData userChatData = new UserChatData();
                        userChatData.setChannelName(channelId);
                        userChatData.setUserModel(callUserInfo);
                        int type = getIntent().getIntExtra(CALL_TYPE, 0);
                        Common.startVideoLineActivity(VideoLineCallActivity.this, type, requestObj.getIs_free(), requestObj.getCharging_coin(), userChatData);
                    }
                } else {
                    showToastMsg(requestObj.getMsg());
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back does not just close the screen; it hangs up the call.
        doRepulseCall();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_call_player;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ringtone is stopped, not paused, and onResume resumes only the video.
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
        super.onDestroy();
        // mediaPlayer can be null when initData returned early, so it is checked before release.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mLivePlayer != null) {
            // Passing true asks the player to clear its last frame as it stops.
            mLivePlayer.stopPlay(true);
            tx_video.onDestroy();
        }
        // Clearing the callback keeps a late join from opening the video-line screen from a
        // destroyed activity.
        RtcManager.setUserJoinCallBack(null);
    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // playback ended, start the video again
        if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
            mLivePlayer.startPlay(videoUrl); // 播放地址
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }


    //一对一视频通话回执
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoCallThread(EImVideoCallEndMessages eImVideoCallEndMessages) {
        // Logs the sender's nickname from the event's message.
        LogUtils.i("收到消息一对一视频回复消息:" + eImVideoCallEndMessages.getMsg().getSender().getUser_nickname());
        // An exception while showing the message, leaving the channel or finishing is logged here
        // and does not reach EventBus.
        try {
            showToastMsg(getString(R.string.user_refuse_call));
            RtcManager.leaveChannel();
            finish();
        } catch (Exception e) {
            LogUtils.i("跳转接通电话页面错误error" + e.getMessage());
        }
    }
}
