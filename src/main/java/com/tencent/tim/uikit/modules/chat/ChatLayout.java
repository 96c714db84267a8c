package com.tencent.tim.uikit.modules.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.event.EventHideInputLayput;
import com.evtenix.peiwan.event.SendMessageEvent;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * A chat page: the message list above the input area.
 */
public class ChatLayout extends LinearLayout {

    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final MessageListAdapter mAdapter;

    public ChatLayout(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mInputLayout = new InputLayout(context);
        mInputLayout.setChatLayout(this);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mAdapter = new MessageListAdapter(mMessageLayout);
        mMessageLayout.setAdapter(mAdapter);
        // New messages at the end scroll the list down; an older page put before them does not.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            private MessageInfo mLast;

            @Override
            public void onChanged() {
                MessageInfo last = mAdapter.getItem(mAdapter.getItemCount() - 1);
                if (last != mLast) {
                    mLast = last;
                    mMessageLayout.scrollToEnd();
                }
            }
        });
        // Reaching the top of the list loads the page before the first message shown.
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    MessageInfo first = mAdapter.getItem(1);
                    if (first != null) {
                        getChatManager().loadChatMessages(first, null);
                    }
                }
            }
        });
        // A touch on the list closes the keyboard and the input panels.
        mMessageLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mInputLayout.hideSoftInput();
                    EventBus.getDefault().post(new EventHideInputLayput());
                }
                return false;
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        getChatManager().setCurrentChatInfo(chatInfo, mAdapter);
    }

    /**
     * The page ends: its chat is no longer the open one.
     */
    public void exitChat() {
        getChatManager().destroyChat(mAdapter);
    }

    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public void hideSoftInput() {
        mInputLayout.hideSoftInput();
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        getChatManager().sendMessage(msg, retry, null);
        EventBus.getDefault().post(new SendMessageEvent());
    }

    /**
     * Sends a dice or rock-paper-scissors message. The sender's own item keeps its animation
     * flag, so the roll plays once before the result shows.
     */
    public void sendGameMessage(MessageInfo msg, boolean retry) {
        sendMessage(msg, retry);
    }
}
