/*
 * Holds what every message item shares: its root view, the look settings from the single
 * MessageLayout.Properties, and the adapter and click listener handed in on each bind; subclasses
 * draw the message in layoutViews.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.tim.uikit.modules.message.MessageInfo;

/**
 * Base of every message list item. The adapter hands in itself and the click listener on each
 * bind.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    protected View rootView;
    protected MessageLayout.Properties properties = MessageLayout.Properties.getInstance();
    protected MessageLayout.OnOtherItemClickListener onOtherItemClickListener;
    /**
     * Null until the first bind, so subclasses that read it must allow for that.
     */
    protected MessageListAdapter mAdapter;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnOtherItemClickListener(MessageLayout.OnOtherItemClickListener listener) {
        onOtherItemClickListener = listener;
    }

    public abstract void layoutViews(MessageInfo msg, int position);
}
