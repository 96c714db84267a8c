// Stand-in (stubs/) for the Tencent IM SDK v4 (imsdk 5.1.62 API): an in-process IM kept in memory, no server and no sockets; callbacks are posted on the main looper.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    /** Guards all state of the in-memory IM. */
    static final Object LOCK = new Object();

    private static final TIMManager INSTANCE = new TIMManager();

    /** What the server would keep for one account. */
    static final class UserData {
        final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
        final Set<String> joinedGroups = new LinkedHashSet<>();
        final Set<String> blackList = new LinkedHashSet<>();
        /** Profile fields the account set on itself (TIMUserProfile keys). */
        final Map<String, Object> profile = new HashMap<>();
    }

    private final Map<String, UserData> users = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMOfflinePushListener offlinePushListener;
    private String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        synchronized (LOCK) {
            this.sdkConfig = config;
        }
        return true;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    /**
     * Logs identifier in after init; any non-empty userSig is accepted (there is no server to check
     * it). The account's conversations, groups and black list from an earlier login in this process
     * are kept.
     */
    public void login(String identifier, String userSig, final TIMCallBack cb) {
        final int code;
        final String desc;
        synchronized (LOCK) {
            if (sdkConfig == null) {
                code = BaseConstants.ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not initialized";
            } else if (isEmpty(identifier) || isEmpty(userSig)) {
                code = BaseConstants.ERR_INVALID_PARAMETERS;
                desc = "identifier or userSig is empty";
            } else {
                code = BaseConstants.ERR_SUCC;
                desc = "";
                loginUser = identifier;
                if (!users.containsKey(identifier)) {
                    users.put(identifier, new UserData());
                }
            }
        }
        post(() -> {
            if (cb == null) {
                return;
            }
            if (code == BaseConstants.ERR_SUCC) {
                cb.onSuccess();
            } else {
                cb.onError(code, desc);
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        synchronized (LOCK) {
            loginUser = "";
        }
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    /** The logged-in identifier, "" when nobody is logged in. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    /** Conversations of the login user that hold a message, latest activity first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (LOCK) {
            UserData data = currentUser();
            if (data != null) {
                for (TIMConversation c : data.conversations.values()) {
                    if (c.listed) {
                        list.add(c);
                    }
                }
                Collections.sort(list, (a, b) -> Long.compare(b.lastTimestamp(), a.lastTimestamp()));
            }
        }
        return list;
    }

    /**
     * The login user's conversation with peer, created on first use. Without a login or with an
     * empty peer the conversation belongs to no store and its calls answer with an error.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            UserData data = currentUser();
            if (data == null || type == null || type == TIMConversationType.Invalid || isEmpty(peer)) {
                return new TIMConversation(type == null ? TIMConversationType.Invalid : type, peer == null ? "" : peer, null);
            }
            String key = type.name() + "/" + peer;
            TIMConversation c = data.conversations.get(key);
            if (c == null) {
                c = new TIMConversation(type, peer, loginUser);
                data.conversations.put(key, c);
            }
            return c;
        }
    }

    /** Removes the conversation from the list; its messages stay. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            TIMConversation c = existing(type, peer);
            if (c == null) {
                return false;
            }
            c.listed = false;
            return true;
        }
    }

    /** Removes the conversation from the list and drops its messages. */
    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            TIMConversation c = existing(type, peer);
            if (c == null) {
                return false;
            }
            c.listed = false;
            c.clearMessages();
            return true;
        }
    }

    /**
     * The one entry point beyond the SDK's API: hands in a message that another user sent to the
     * login user (an incoming call, a gift, a room event...), as the server would push it. type/peer
     * name the conversation (for C2C the peer is the other user, for Group the group id); the sender
     * is msg.getSender() when set with msg.setSender(...), else peer. The message is stamped as
     * received (not self, unread, time now unless set with setTimestamp), stored in the conversation,
     * then handed to the message listeners (a listener returning true stops the later ones), posted on
     * the main looper. Returns false, delivering nothing, when nobody is logged in, the arguments are
     * empty, an element's file is missing, or a C2C sender is on the login user's black list.
     */
    public boolean receiveMessage(TIMConversationType type, String peer, final TIMMessage msg) {
        final TIMConversation conv;
        synchronized (LOCK) {
            UserData data = currentUser();
            if (data == null || type == null || type == TIMConversationType.Invalid || isEmpty(peer)
                    || msg == null || msg.getElementCount() == 0 || msg.prepareElements() != BaseConstants.ERR_SUCC) {
                return false;
            }
            String sender = isEmpty(msg.getSender()) ? peer : msg.getSender();
            if (type == TIMConversationType.C2C && data.blackList.contains(sender)) {
                return false;
            }
            conv = getConversation(type, peer);
            conv.addIncoming(msg, sender);
        }
        post(() -> {
            List<TIMMessage> list = new ArrayList<>();
            list.add(msg);
            for (TIMMessageListener l : messageListeners) {
                if (l.onNewMessages(list)) {
                    break;
                }
            }
        });
        return true;
    }

    // ---- used by the other managers of the in-memory IM ----

    /** Data of the login user, null when nobody is logged in. Call with LOCK held. */
    UserData currentUser() {
        return loginUser.isEmpty() ? null : users.get(loginUser);
    }

    /** Data of an account that has logged in before, null for one that never has. Call with LOCK held. */
    UserData user(String identifier) {
        return users.get(identifier);
    }

    private TIMConversation existing(TIMConversationType type, String peer) {
        UserData data = currentUser();
        if (data == null || type == null) {
            return null;
        }
        return data.conversations.get(type.name() + "/" + peer);
    }
}
