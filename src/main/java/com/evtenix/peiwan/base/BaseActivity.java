package com.evtenix.peiwan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.event.EImOnAllMessage;
import com.evtenix.peiwan.event.EImOnCloseVideoLine;
import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.event.EImOnPrivateMessage;
import com.evtenix.peiwan.event.EImVideoCallEndMessages;
import com.evtenix.peiwan.event.EImVideoCallMessages;
import com.evtenix.peiwan.im.IMHelper;
import com.evtenix.peiwan.manage.AppManager;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.manage.SaveOldRoomData;
import com.evtenix.peiwan.modle.RoomInfoBean;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgCloseVideo;
import com.evtenix.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.evtenix.peiwan.modle.custommsg.CustomMsgVideoCall;
import com.evtenix.peiwan.modle.custommsg.CustomMsgVideoCallEnd;
import com.evtenix.peiwan.modle.custommsg.TIMMsgModel;
import com.evtenix.peiwan.msg.CustomRequest1v1Chat;
import com.evtenix.peiwan.oto.activity.VoiceCallWaitActivity;
import com.evtenix.peiwan.ui.common.LoginUtils;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.videoline.VideoLineCallWaitActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs beforeSetView, sets the layout of getLayoutRes, binds
 * the views, registers the screen on EventBus, then calls initView, initData, initSet and
 * initPlayerDisplayData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Turns every new IM message into the global notice EImOnAllMessage that the screens listen for.
     * Registered once for the whole app.
     */
    private static final GlobalNotifier GLOBAL_NOTIFIER = new GlobalNotifier();

    /**
     * Id and token of the signed-in user when the screen was created.
     */
    protected String uId;
    protected String uToken;

    private QMUITipDialog loadingDialog;
    private LiveIM liveIM;

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initSet();


    protected Context getNowContext() {
        return this;
    }

    protected void initPlayerDisplayData() {
    }

    /**
     * Called when the other side of a call or room has left, with its message.
     */
    protected void onUserLeaveChatRoom(String msg) {
    }

    /**
     * Runs before the layout is set, for window flags.
     */
    protected void beforeSetView() {
    }

    /**
     * A full-screen screen hides the status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean currentPageFinsh() {
        return false;
    }

    protected boolean hasTopBar() {
        return true;
    }

    protected boolean isLockScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        beforeSetView();
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(GLOBAL_NOTIFIER)) {
            EventBus.getDefault().register(GLOBAL_NOTIFIER);
            TIMManager.getInstance().addMessageListener(GLOBAL_NOTIFIER);
        }
        EventBus.getDefault().register(this);
        initView();
        initData();
        initSet();
        initPlayerDisplayData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * A message from the IM service for the whole app; screens override this to react to the types
     * they handle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage event) {
    }

    @Override
    public void onClick(View v) {
    }

    public Activity goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        return this;
    }

    public void showToastMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showLoadingDialog(String msg) {
        hideLoadingDialog();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Makes this screen the click listener of the views with the given ids.
     */
    protected void setOnclickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    protected void setOnclickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    protected void concealView(View view) {
        view.setVisibility(View.GONE);
    }

    public LiveIM getLiveIM() {
        if (liveIM == null) {
            liveIM = new LiveIM();
        }
        return liveIM;
    }

    /**
     * Hook run when the screen comes back to the front.
     */
    protected void doBack() {
    }

    protected void finishNow() {
        finish();
    }

    /**
     * Signs the user out.
     */
    protected void doLogout() {
        LoginUtils.doLoginOut(this);
    }

    /**
     * Leaves the voice room kept in the background (small window), if any: its RTC channel, its IM
     * group and the room on the server.
     */
    protected void closeOldRoom() {
        RoomInfoBean oldRoom = SaveOldRoomData.getInstance().getRoomInfo();
        SaveOldRoomData.getInstance().clearData();
        if (RtcManager.isInRoom) {
            RtcManager.leaveChannel();
        }
        if (oldRoom != null && oldRoom.getVoice() != null) {
            IMHelper.quitGroup(oldRoom.getVoice().getGroup_id(), null);
            if (!TextUtils.isEmpty(oldRoom.getVoice().getId())) {
                Api.quitRoom(oldRoom.getVoice().getId(), null);
            }
        }
    }

    /**
     * Receives the app's new IM messages and posts each custom message once as EImOnAllMessage.
     * Messages read back from the local history are not posted again. The call, call end, gift and
     * call close messages, which the application does not hand on as new messages, get their own
     * events; a call from another user opens its ringing screen unless one is already ringing.
     */
    public static class GlobalNotifier implements TIMMessageListener {
        @Subscribe
        public void onNewMessage(EImOnNewMessages event) {
            if (event.isReadLocal || event.msg == null || event.msg.getCustomMsg() == null) {
                return;
            }
            EImOnAllMessage allMessage = new EImOnAllMessage();
            allMessage.msg = event.msg.getCustomMsg();
            EventBus.getDefault().post(allMessage);
        }

        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage message : list) {
                CustomMsg msg = message.isSelf() ? null : new TIMMsgModel(message, true, false).getCustomMsg();
                if (msg instanceof CustomMsgVideoCall) {
                    EImVideoCallMessages event = new EImVideoCallMessages();
                    event.msg = msg;
                    EventBus.getDefault().post(event);
                } else if (msg instanceof CustomMsgVideoCallEnd) {
                    EImVideoCallEndMessages event = new EImVideoCallEndMessages();
                    event.msg = (CustomMsgVideoCallEnd) msg;
                    EventBus.getDefault().post(event);
                } else if (msg instanceof CustomMsgPrivateGift) {
                    EImOnPrivateMessage event = new EImOnPrivateMessage();
                    event.customMsgPrivateGift = (CustomMsgPrivateGift) msg;
                    EventBus.getDefault().post(event);
                } else if (msg instanceof CustomMsgCloseVideo) {
                    EImOnCloseVideoLine event = new EImOnCloseVideoLine();
                    event.customMsgCloseVideo = (CustomMsgCloseVideo) msg;
                    EventBus.getDefault().post(event);
                }
            }
            return false;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVideoCall(EImVideoCallMessages event) {
            if (!CuckooApplication.getInstances().isInVideoCallWait()) {
                VideoLineCallWaitActivity.start(CuckooApplication.getInstances(), event.msg);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVoiceCall(EImOnAllMessage event) {
            if (event.msg instanceof CustomRequest1v1Chat && !event.msg.isReadLocal()
                    && !CuckooApplication.getInstances().isInVideoCallWait()) {
                VoiceCallWaitActivity.start(CuckooApplication.getInstances(), (CustomRequest1v1Chat) event.msg);
            }
        }
    }
}
