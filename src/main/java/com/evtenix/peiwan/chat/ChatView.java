package com.evtenix.peiwan.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.tim.uikit.modules.chat.ChatLayout;
import com.tencent.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.CustomInputMoreFragment;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.chat.helper.ChatLayoutHelper;
import com.evtenix.peiwan.event.MapPoiMsgEvent;
import com.evtenix.peiwan.event.SendGiftMessageEvent;
import com.evtenix.peiwan.json.AccompanyUserDataBean;
import com.evtenix.peiwan.ui.OrderDetailsActivity;
import com.evtenix.peiwan.ui.ReceivingCenterDetailsActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.common.VideoLineCommon;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The app's chat panel: the kit's ChatLayout set up by ChatLayoutHelper, with the more panel's
 * voice, video, location and order items and the order and call message taps handled here.
 */
public class ChatView extends FrameLayout implements CustomInputMoreFragment.MoreClickListener,
        MessageLayout.OnOtherItemClickListener {

    private final ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private boolean mCustomized;
    /**
     * Set while the location picker opened from this panel is open, so only this panel sends
     * the picked place.
     */
    private boolean mWaitingLocation;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mChatLayout = new ChatLayout(context);
        addView(mChatLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mChatLayout.getMessageLayout().setOnOtherItemClickListener(this);
    }

    /**
     * Opens the conversation. The first call also sets up the input area: private chats get the
     * gift, dice and rock-paper-scissors actions, group chats the voice input.
     */
    public void setChatInfo(final ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (!mCustomized) {
            mCustomized = true;
            FragmentActivity activity = findActivity(getContext());
            if (chatInfo.getType() == TIMConversationType.C2C && activity != null) {
                ChatLayoutHelper.customizeChatLayout(activity, activity.getSupportFragmentManager(), mChatLayout);
            } else {
                ChatLayoutHelper.customizeChatLayout(getContext(), mChatLayout);
            }
            final BaseInputFragment more = mChatLayout.getInputLayout().getMoreInputFragment();
            if (more instanceof CustomInputMoreFragment) {
                ((CustomInputMoreFragment) more).setCallback(this);
                // The order item shows only when the peer is a companion (is_talker "1").
                Api.getUserData(chatInfo.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AccompanyUserDataBean bean = new Gson().fromJson(s, AccompanyUserDataBean.class);
                        if (bean.getCode() == 1 && bean.getList() != null) {
                            for (AccompanyUserDataBean.ListBean user : bean.getList()) {
                                if (chatInfo.getId().equals(user.getId())) {
                                    ((CustomInputMoreFragment) more).setIsPlayWith("1".equals(user.getIs_talker()));
                                }
                            }
                        }
                    }
                });
            }
        }
        mChatLayout.setChatInfo(chatInfo);
    }

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        mChatLayout.exitChat();
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapPoiMsgEvent(MapPoiMsgEvent event) {
        if (!mWaitingLocation || event.getMapPoiBean() == null) {
            return;
        }
        mWaitingLocation = false;
        mChatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(event.getMapPoiBean()), "[位置消息]"), false);
    }

    /**
     * The call check's "not close friends yet" dialog asks for a gift: the private chat's gift panel opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftMessageEvent(SendGiftMessageEvent event) {
        FragmentActivity activity = findActivity(getContext());
        if (activity != null && mChatInfo != null && mChatInfo.getType() == TIMConversationType.C2C) {
            ChatLayoutHelper.showSendGiftView(activity, activity.getSupportFragmentManager(), mChatLayout);
        }
    }

    @Override
    public void voiceClickListener() {
        FragmentActivity activity = findActivity(getContext());
        if (activity != null && mChatInfo != null) {
            VideoLineCommon.callVoice(activity, mChatInfo.getId());
        }
    }

    @Override
    public void videoClickListener() {
        FragmentActivity activity = findActivity(getContext());
        if (activity != null && mChatInfo != null) {
            // Call type 0 is a video call, 1 a voice call.
            VideoLineCommon.callVideo(activity, mChatInfo.getId(), 0);
        }
    }

    @Override
    public void locationClickListener() {
        mWaitingLocation = true;
        Common.toSelectLocation(true, "", "");
    }

    @Override
    public void orderClickListener() {
        if (mChatInfo != null) {
            Common.toBuyAccompanyOrder(getContext(), mChatInfo.getId());
        }
    }

    /**
     * The player opens the order in the receiving center, the buyer in the order details.
     */
    @Override
    public void onOrderMsgClick(String orderId, int type) {
        Intent intent;
        if (type == 2) {
            intent = new Intent(getContext(), ReceivingCenterDetailsActivity.class);
            intent.putExtra("orderid", orderId);
        } else {
            intent = new Intent(getContext(), OrderDetailsActivity.class);
            intent.putExtra("id", orderId);
        }
        getContext().startActivity(intent);
    }

    /**
     * A tap on a call item calls the peer back the same way: voice for 93/94, video for 95/96.
     */
    @Override
    public void onVideoLineClick(int type) {
        if (type == 95 || type == 96) {
            videoClickListener();
        } else if (type == 93 || type == 94) {
            voiceClickListener();
        }
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
