// Stand-in (stubs/) for the Tencent IM SDK v4 conversation: its messages kept in memory, callbacks posted on the main looper.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /** Login user whose store holds this conversation; null for one that belongs to no store. */
    final String owner;
    /** Oldest first. */
    private final List<TIMMessage> messages = new ArrayList<>();
    private long nextSeq = 1;
    /** Shown by getConversationList: set by a new message, cleared by deleteConversation. */
    boolean listed;

    protected TIMConversation(TIMConversationType type, String peer) {
        this(type, peer, null);
    }

    TIMConversation(TIMConversationType type, String peer, String owner) {
        this.type = type;
        this.peer = peer;
        this.owner = owner;
    }

    /**
     * Sends msg from the login user. A group message needs the user to have joined the group. On
     * success the message is stamped (sender, time, seq) and stored; the callback is posted
     * on the main looper.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final int code;
        final String desc;
        synchronized (TIMManager.LOCK) {
            int usable = usableCode();
            if (msg == null || msg.getElementCount() == 0) {
                code = BaseConstants.ERR_INVALID_PARAMETERS;
                desc = "message has no element";
            } else if (usable != BaseConstants.ERR_SUCC) {
                code = usable;
                desc = usable == BaseConstants.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "invalid conversation";
            } else if (type == TIMConversationType.System) {
                code = BaseConstants.ERR_INVALID_CONVERSATION;
                desc = "cannot send to a system conversation";
            } else if (type == TIMConversationType.Group && !TIMGroupManager.getInstance().isMember(peer)) {
                code = BaseConstants.ERR_SVR_GROUP_PERMISSION_DENY;
                desc = "not a member of group " + peer;
            } else {
                int prepared = msg.prepareElements();
                if (prepared != BaseConstants.ERR_SUCC) {
                    code = prepared;
                    desc = "file of a message element not found";
                } else {
                    code = BaseConstants.ERR_SUCC;
                    desc = "";
                    if (!messages.contains(msg)) {
                        msg.stamp(this, owner, true, nextSeq++);
                        messages.add(msg);
                    }
                    listed = true;
                }
            }
        }
        TIMManager.post(() -> {
            if (cb == null) {
                return;
            }
            if (code == BaseConstants.ERR_SUCC) {
                cb.onSuccess(msg);
            } else {
                cb.onError(code, desc);
            }
        });
    }

    /** Same as getLocalMessage: the local store is all the history there is. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        getLocalMessage(count, lastMsg, cb);
    }

    /** Up to count stored messages older than lastMsg (all when null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final int code;
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            code = usableCode();
            if (code == BaseConstants.ERR_SUCC) {
                int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
                if (end < 0) {
                    end = messages.size();
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(messages.get(i));
                }
            }
        }
        TIMManager.post(() -> {
            if (cb == null) {
                return;
            }
            if (code == BaseConstants.ERR_SUCC) {
                cb.onSuccess(result);
            } else {
                cb.onError(code, code == BaseConstants.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "invalid conversation");
            }
        });
    }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Marks received messages read up to lastMsg (all when null). */
    public void setReadMessage(TIMMessage lastMsg, final TIMCallBack cb) {
        synchronized (TIMManager.LOCK) {
            int end = lastMsg == null ? messages.size() - 1 : messages.indexOf(lastMsg);
            if (end < 0 && lastMsg != null) {
                end = messages.size() - 1;
            }
            for (int i = 0; i <= end; i++) {
                messages.get(i).markRead();
            }
        }
        if (cb != null) {
            TIMManager.post(cb::onSuccess);
        }
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.LOCK) {
            long n = 0;
            for (TIMMessage m : messages) {
                if (!m.isSelf() && !m.isRead()) {
                    n++;
                }
            }
            return n;
        }
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** No group profile exists in this stand-in: always "". */
    public String getGroupName() {
        return "";
    }

    // ---- used by the in-memory IM ----

    private int usableCode() {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            return BaseConstants.ERR_SDK_NOT_LOGGED_IN;
        }
        if (owner == null || peer == null || peer.isEmpty()) {
            return BaseConstants.ERR_INVALID_CONVERSATION;
        }
        // A conversation of another account answers as that account would: not logged in.
        return owner.equals(user) ? BaseConstants.ERR_SUCC : BaseConstants.ERR_SDK_NOT_LOGGED_IN;
    }

    void addIncoming(TIMMessage msg, String sender) {
        msg.stamp(this, sender, false, nextSeq++);
        messages.add(msg);
        listed = true;
    }

    void clearMessages() {
        messages.clear();
    }

    long lastTimestamp() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).timestamp();
    }
}
