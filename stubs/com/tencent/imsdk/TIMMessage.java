// Stand-in (stubs/) for the Tencent IM SDK v4 message: elements plus what sending or receiving in the in-memory IM stamps on it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private boolean self;
    private boolean read;
    private long timestamp;
    private long seq;
    private TIMConversation conversation;

    public TIMMessage() {
    }

    /** Adds an element; 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    /** The element at index i, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch at which the message was sent or received (0 before that). */
    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    /** The conversation the message was sent or received in; null before that. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return true;
    }

    public boolean setSender(String sender) {
        this.sender = sender == null ? "" : sender;
        return true;
    }

    public long getSeq() {
        return seq;
    }

    // ---- used by the in-memory IM ----

    int prepareElements() {
        for (TIMElem elem : elements) {
            int code = elem.prepare();
            if (code != BaseConstants.ERR_SUCC) {
                return code;
            }
        }
        return BaseConstants.ERR_SUCC;
    }

    void stamp(TIMConversation conversation, String sender, boolean self, long seq) {
        this.conversation = conversation;
        this.sender = sender == null ? "" : sender;
        this.self = self;
        this.read = self;
        this.seq = seq;
        if (timestamp == 0 || self) {
            timestamp = System.currentTimeMillis() / 1000;
        }
    }

    void markRead() {
        read = true;
    }

    @Override
    public String toString() {
        return "TIMMessage{sender=" + sender + ", self=" + self + ", seq=" + seq
                + ", time=" + timestamp + ", elements=" + elements.size() + "}";
    }
}
