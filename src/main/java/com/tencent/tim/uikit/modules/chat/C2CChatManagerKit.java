/*
 * Keeps the state of the one open chat in a shared instance: the SDK conversation, the message
 * list the adapter reads, and the paging flags. setCurrentChatInfo replaces that state and loads
 * the newest page, loadChatMessages prepends older pages, sendMessage appends outgoing messages
 * and tracks their status, and onNewMessages appends incoming ones for the open peer. Each SDK
 * callback is posted to the main thread before it touches the list or the adapter, and a page
 * result is dropped if the conversation changed in the meantime.
 */
package com.tencent.tim.uikit.modules.chat;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Messages of the chat that is open: loads them page by page from the SDK, sends new ones and
 * adds the ones that arrive. One chat is open at a time; opening another replaces it.
 */
public class C2CChatManagerKit {

    private static final String TAG = C2CChatManagerKit.class.getSimpleName();
    /**
     * A page that comes back with fewer than 20 messages ends paging.
     */
    private static final int PAGE_SIZE = 20;
    private static final C2CChatManagerKit sInstance = new C2CChatManagerKit();

    /**
     * SDK callbacks may arrive off the main thread, so list and adapter changes are posted here.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Also the adapter's data source, so additions show after notifyDataSetChanged.
     */
    private List<MessageInfo> mMessages = new ArrayList<>();
    private ChatInfo mCurrentChatInfo;
    private TIMConversation mConversation;
    private MessageListAdapter mAdapter;
    /**
     * Set while a page request is running, so repeated scrolls cannot start an overlapping one.
     */
    private boolean mLoading;
    /**
     * Becomes false after a short page and is reset to true when a chat opens.
     */
    private boolean mHasMore;

    private C2CChatManagerKit() {
    }

    public static C2CChatManagerKit getInstance() {
        return sInstance;
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    /**
     * Opens the chat: its messages go to the adapter, starting with the latest page.
     */
    public void setCurrentChatInfo(ChatInfo chatInfo, MessageListAdapter adapter) {
        mCurrentChatInfo = chatInfo;
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        // The messages shown count as read.
        mConversation.setReadMessage(null, null);
        // A new list, so the page of a chat opened before keeps its own messages.
        mMessages = new ArrayList<>();
        mAdapter = adapter;
        mAdapter.setDataSource(mMessages);
        // Cleared so the first page loads even while a request of the earlier chat is still
        // running; that result is dropped because its conversation no longer matches.
        mLoading = false;
        mHasMore = true;
        loadChatMessages(null, null);
    }

    /**
     * Closes the chat the adapter shows, if it is still the open one: its new messages stay unread.
     */
    public void destroyChat(MessageListAdapter adapter) {
        // A page that closes after another chat was opened holds a different adapter, so the newer
        // chat stays open.
        if (mAdapter == adapter) {
            mCurrentChatInfo = null;
            mConversation = null;
            mAdapter = null;
        }
    }

    /**
     * Loads the page of messages older than lastMessage (the latest page when it is null) and
     * puts it before the ones shown.
     */
    public void loadChatMessages(MessageInfo lastMessage, final IUIKitCallBack callBack) {
        // If no chat is open, a load is already running or no older messages remain, nothing loads
        // and callBack is never called.
        if (mConversation == null || mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        // Captured so the result goes to the chat that asked, even if the fields are swapped
        // before the callback runs.
        final TIMConversation conversation = mConversation;
        final MessageListAdapter adapter = mAdapter;
        final List<MessageInfo> messages = mMessages;
        // Only older pages show the loading indicator, not the first page.
        if (lastMessage != null) {
            adapter.showLoading(true);
        }
        conversation.getLocalMessage(PAGE_SIZE, lastMessage == null ? null : lastMessage.getTIMMessage(),
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(final int code, final String desc) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Another chat was opened, or this one closed, since the request,
                                // so the result is ignored and mLoading stays as the newer chat
                                // set it.
                                if (conversation != mConversation) {
                                    return;
                                }
                                mLoading = false;
                                adapter.showLoading(false);
                                ToastUtil.toastLongMessage("加载消息失败");
                                if (callBack != null) {
                                    callBack.onError(TAG, code, desc);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final List<TIMMessage> timMessages) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (conversation != mConversation) {
                                    return;
                                }
                                mLoading = false;
                                // For example, 20 messages back means another page may exist,
                                // while 7 back stops further loads.
                                mHasMore = timMessages != null && timMessages.size() >= PAGE_SIZE;
                                List<MessageInfo> page = MessageInfoUtil.TIMMessages2MessageInfos(timMessages);
                                // The SDK hands the page newest first; messages of the same second keep their order.
                                Collections.reverse(page);
                                Collections.sort(page, new Comparator<MessageInfo>() {
                                    @Override
                                    public int compare(MessageInfo o1, MessageInfo o2) {
                                        return Long.compare(o1.getMsgTime(), o2.getMsgTime());
                                    }
                                });
                                // Inserted at index 0 because the page is older than everything
                                // shown; with 20 shown and a page of 20, the new page fills
                                // positions 0 to 19.
                                messages.addAll(0, page);
                                adapter.showLoading(false);
                                adapter.notifyDataSetChanged();
                                if (callBack != null) {
                                    callBack.onSuccess(page);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Shows the message at once as sending, then sends it. A retry sends a message that is
     * already shown.
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        // With no open chat or no message, nothing is shown or sent and callBack is not called.
        if (mConversation == null || message == null) {
            return;
        }
        message.setSelf(true);
        message.setRead(true);
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // Captured so status updates reach the adapter that showed the message, even after the
        // chat changes.
        final MessageListAdapter adapter = mAdapter;
        // A retried message is already in the list, so adding it again would show it twice.
        if (!retry) {
            mMessages.add(message);
        }
        adapter.notifyDataSetChanged();
        mConversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(final int code, final String desc) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status is changed on the message object itself, and its item redraws
                        // on the next notify.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        adapter.notifyDataSetChanged();
                        ToastUtil.toastLongMessage("发送失败: " + desc);
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        adapter.notifyDataSetChanged();
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds the received messages that belong to the open chat.
     */
    public void onNewMessages(final List<TIMMessage> timMessages) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread, where the open chat is changed, so a chat closed in
                // the meantime receives nothing.
                if (mCurrentChatInfo == null || timMessages == null) {
                    return;
                }
                boolean added = false;
                for (TIMMessage timMessage : timMessages) {
                    TIMConversation conversation = timMessage.getConversation();
                    // Messages of other conversations, or of another type with the same id, are
                    // skipped.
                    if (conversation == null || conversation.getType() != mCurrentChatInfo.getType()
                            || !mCurrentChatInfo.getId().equals(conversation.getPeer())) {
                        continue;
                    }
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(timMessage);
                    if (info != null) {
                        mMessages.add(info);
                        added = true;
                    }
                }
                if (added) {
                    // Marks the chat read again because the new messages are on screen; this
                    // happens once per batch, not once per message.
                    mConversation.setReadMessage(null, null);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
