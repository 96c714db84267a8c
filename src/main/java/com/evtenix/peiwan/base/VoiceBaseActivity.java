/*
 * Routes the instant-messaging group messages of the current voice room to typed hooks that
 * subclasses override. A single static listener is registered with TIMManager on the first initIM
 * and sends each batch to the static current screen. Each message is wrapped in TIMMsgModel and
 * kept only if it is not the user's own, belongs to the room's group and has a known custom type;
 * it is then posted to the UI thread for dispatchLiveMsg. The user's own sent text and image
 * messages come instead through LiveIM's sent callback. Room data is read from the LiveInformation
 * singleton, so the group id must be set there before any message can match.
 */
package com.evtenix.peiwan.base;

import com.evtenix.peiwan.modle.CustomJoinRoomMsg;
import com.evtenix.peiwan.modle.CustomToushiMsg;
import com.evtenix.peiwan.modle.CustomUserLeaveRoomMsg;
import com.evtenix.peiwan.modle.LiveRoomInfoBean;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgChangeRoomType;
import com.evtenix.peiwan.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.evtenix.peiwan.modle.custommsg.CustomMsgImage;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;
import com.evtenix.peiwan.modle.custommsg.TIMMsgModel;
import com.evtenix.peiwan.ui.live.service.LiveRoomEvent;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * Base of the voice-room screen. The room (id, IM group, creator, info) is kept in LiveInformation.
 * After initIM, the messages of the room group whose types are in
 * LiveRoomEvent.mapCustomVoiceLiveMsgClass come to the onMsg hooks, the user's own text and image
 * messages included.
 */
public abstract class VoiceBaseActivity extends BaseActivity {

    /**
     * The room screen that receives the group messages.
     */
    private static VoiceBaseActivity current;
    /**
     * Becomes true once ROOM_MESSAGE_LISTENER is added, so later initIM calls from this or another
     * screen don't add it again and each message is handled once; nothing here sets it back to
     * false.
     */
    private static boolean isListening;

    private static final TIMMessageListener ROOM_MESSAGE_LISTENER = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            // Read once into a local, so the whole batch and every posted runnable go to the same
            // screen even if current changes meanwhile.
            final VoiceBaseActivity activity = current;
            if (activity == null || list == null) {
                return false;
            }
            for (TIMMessage message : list) {
                // Wrapping gives access to the custom payload, the sender check and the
                // conversation peer used by the filter below.
                TIMMsgModel model = new TIMMsgModel(message, true, false);
                final CustomMsg msg = model.getCustomMsg();
                // Skipped: no custom payload, own messages (those arrive through onGroupMsgSent
                // instead), no room group yet, another conversation, or a type missing from
                // mapCustomVoiceLiveMsgClass.
                if (msg == null || model.isSelf() || activity.getGroupId() == null
                        || !activity.getGroupId().equals(model.getConversationPeer())
                        || !LiveRoomEvent.mapCustomVoiceLiveMsgClass.containsKey(msg.getType())) {
                    continue;
                }
                // The hooks run on the UI thread, so subclasses may touch views in them.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dispatchLiveMsg(msg);
                    }
                });
            }
            // Returns false so other registered message listeners also receive the batch.
            return false;
        }
    };

    public LiveRoomInfoBean getRoomInfo() {
        return LiveInformation.getInstance().getRoomInfo();
    }

    public String getCreaterId() {
        return LiveInformation.getInstance().getCreaterId();
    }

    /**
     * Read from LiveInformation on each call; while it is null the listener matches no message.
     */
    public String getGroupId() {
        return LiveInformation.getInstance().getGroupId();
    }

    /**
     * Starts receiving the room group's messages on this screen.
     */
    protected void initIM() {
        // The latest screen to call initIM becomes the only receiver; an earlier screen stops
        // getting messages.
        current = this;
        if (!isListening) {
            TIMManager.getInstance().addMessageListener(ROOM_MESSAGE_LISTENER);
            isListening = true;
        }
        // Own sends are dropped by the listener's isSelf check, so text and image sends are
        // dispatched here; other sent types reach no hook.
        getLiveIM().setOnGroupMsgSentListener(new LiveIM.OnGroupMsgSentListener() {
            @Override
            public void onGroupMsgSent(CustomMsg msg) {
                if (msg instanceof CustomMsgText || msg instanceof CustomMsgImage) {
                    dispatchLiveMsg(msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cleared when this is still the receiver, so a newer room screen that has already
        // called initIM keeps its messages.
        if (current == this) {
            current = null;
        }
    }

    /**
     * The first matching instanceof wins; a type not listed here reaches no hook and is dropped
     * silently.
     */
    void dispatchLiveMsg(CustomMsg msg) {
        if (msg instanceof CustomMsgText) {
            onMsgLiveMsg((CustomMsgText) msg);
        } else if (msg instanceof CustomMsgImage) {
            onMsgLiveImage((CustomMsgImage) msg);
        } else if (msg instanceof CustomJoinRoomMsg) {
            onMsgViewerJoin((CustomJoinRoomMsg) msg);
        } else if (msg instanceof CustomUserLeaveRoomMsg) {
            onMsgViewerLeave((CustomUserLeaveRoomMsg) msg);
        } else if (msg instanceof CustomMsgChangeRoomType) {
            onMsgLiveChangeRoomType((CustomMsgChangeRoomType) msg);
        } else if (msg instanceof CustomMsgCreaterLeaveRoom) {
            onMsgLiveCreaterLeave((CustomMsgCreaterLeaveRoom) msg);
        } else if (msg instanceof CustomToushiMsg) {
            onMsgToushi((CustomToushiMsg) msg);
        }
    }

    /**
     * Each hook does nothing by default; a subclass overrides only the ones it needs.
     */
    public void onMsgLiveMsg(CustomMsgText msg) {
    }

    public void onMsgLiveImage(CustomMsgImage msg) {
    }

    public void onMsgViewerJoin(CustomJoinRoomMsg msg) {
    }

    public void onMsgViewerLeave(CustomUserLeaveRoomMsg msg) {
    }

    public void onMsgLiveChangeRoomType(CustomMsgChangeRoomType msg) {
    }

    /**
     * The room creator has left the room.
     */
    public void onMsgLiveCreaterLeave(CustomMsgCreaterLeaveRoom msg) {
    }

    public void onMsgToushi(CustomToushiMsg msg) {
    }
}
