/*
 * Builds conversation rows in steps that each wait for the one before: the SDK's conversation list
 * is turned into rows and sorted latest first, fillProfiles fetches the IM profiles of the
 * one-to-one chats, and HeadImgFramUtils finishes the list. loadConversation hands a fresh
 * provider to the caller; onNewMessages rebuilds the rows of the provider an adapter last
 * attached, found through mShownProvider.
 */
package com.tencent.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the conversation rows from the SDK's conversations, latest first, with the users' names
 * and faces from their IM profiles and the avatar frames the app server gives for their ids.
 */
public class ConversationManagerKit {

    /**
     * Single instance, so the shown provider is shared by every screen that uses it.
     */
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    /**
     * Bound to the main looper so onNewMessages does its rebuild and adapter notifies on the UI
     * thread, whatever thread calls it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by ConversationProvider.attachAdapter; null until an adapter attaches a provider, and
     * while it is null onNewMessages does nothing.
     */
    private ConversationProvider mShownProvider;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    void setShownProvider(ConversationProvider provider) {
        mShownProvider = provider;
    }

    /**
     * Hands a new ConversationProvider to callBack once the profiles and avatar frames are filled in. type names
     * the screen that asks ("6" mention picker, "7" people who want to know you); every screen gets
     * all conversations and filters them itself.
     */
    public void loadConversation(final IUIKitCallBack callBack, String type) {
        // A new provider on each call; onNewMessages refreshes it only after an adapter attaches
        // it.
        final ConversationProvider provider = new ConversationProvider();
        final ArrayList<ConversationInfo> conversations = buildConversationList();
        // With no conversations the callback runs before this method returns and no profile
        // request is made.
        if (conversations.isEmpty()) {
            provider.setDataSource(conversations);
            callBack.onSuccess(provider);
            return;
        }
        fillProfiles(conversations, new Runnable() {
            @Override
            public void run() {
                HeadImgFramUtils.initUserInfoForList(conversations, callBack, new HeadImgFramUtils.DataListSuccessListener() {
                    @Override
                    public void onDataListSuccessListener(ArrayList<ConversationInfo> dataList, IUIKitCallBack callBack) {
                        provider.setDataSource(dataList);
                        callBack.onSuccess(provider);
                    }
                });
            }
        });
    }

    /**
     * New messages change the last message, time and unread count of their conversations, so
     * the list on screen is built again.
     */
    public void onNewMessages(List<TIMMessage> messages) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                final ConversationProvider provider = mShownProvider;
                if (provider == null) {
                    return;
                }
                final ArrayList<ConversationInfo> conversations = buildConversationList();
                // Shown right away with ids or group names as titles; fillProfiles then changes
                // these same objects in place, and the later setDataSource makes the list show
                // them.
                provider.setDataSource(conversations);
                if (conversations.isEmpty()) {
                    return;
                }
                fillProfiles(conversations, new Runnable() {
                    @Override
                    public void run() {
                        HeadImgFramUtils.refreshUserInfoForList(conversations, new HeadImgFramUtils.RefreshDataListSuccessListener() {
                            @Override
                            public void onRefreshDataListSuccessListener(List<ConversationInfo> dataList) {
                                provider.setDataSource(dataList);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Titles the users' rows with the nicknames of their IM profiles and puts their faces first in
     * the icons (a user without a nickname keeps the id), then runs next.
     */
    private void fillProfiles(final List<ConversationInfo> conversations, final Runnable next) {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            // Only one-to-one chat rows are looked up; group and system rows keep the titles set
            // in buildConversationList.
            if (!info.isGroup() && info.getType() == ConversationInfo.TYPE_COMMON) {
                ids.add(info.getId());
            }
        }
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the rows keep their ids as titles and the chain still goes on, so the
                // list is shown either way.
                next.run();
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    for (ConversationInfo info : conversations) {
                        // Each returned profile is checked against every row; group rows never
                        // take a profile even when their id matches a user id.
                        if (!info.isGroup() && profile.getIdentifier().equals(info.getId())) {
                            if (!TextUtils.isEmpty(profile.getNickName())) {
                                info.setTitle(profile.getNickName());
                            }
                            if (!TextUtils.isEmpty(profile.getFaceUrl())) {
                                // Put at index 0 so the face comes before any icons already in the
                                // list.
                                info.getIconUrlList().add(0, profile.getFaceUrl());
                            }
                        }
                    }
                }
                next.run();
            }
        });
    }

    private ArrayList<ConversationInfo> buildConversationList() {
        ArrayList<ConversationInfo> result = new ArrayList<>();
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        if (conversations == null) {
            return result;
        }
        for (TIMConversation conversation : conversations) {
            TIMConversationType type = conversation.getType();
            // Conversation types other than one-to-one, group and system are left out.
            if (type != TIMConversationType.C2C && type != TIMConversationType.Group && type != TIMConversationType.System) {
                continue;
            }
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setTitle(type == TIMConversationType.Group && !TextUtils.isEmpty(conversation.getGroupName())
                    ? conversation.getGroupName() : conversation.getPeer());
            info.setGroup(type == TIMConversationType.Group);
            // System conversations become TYPE_CUSTOM rows, which open nothing.
            info.setType(type == TIMConversationType.System ? ConversationInfo.TYPE_CUSTOM : ConversationInfo.TYPE_COMMON);
            info.setUnRead((int) conversation.getUnreadMessageNum());
            MessageInfo last = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMsg());
            // A row whose last message does not convert keeps time 0 and no text.
            if (last != null) {
                info.setLastMessageText(String.valueOf(last.getExtra()));
                info.setLastMessageTime(last.getMsgTime());
            }
            result.add(info);
        }
        Collections.sort(result, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo o1, ConversationInfo o2) {
                // Descending by time, so times 100, 0, 300 sort as 300, 100, 0 with rows without
                // messages last; Long.compare avoids the overflow a subtraction could give, and
                // equal times keep the SDK's order since Collections.sort is stable.
                return Long.compare(o2.getLastMessageTime(), o1.getLastMessageTime());
            }
        });
        return result;
    }
}
