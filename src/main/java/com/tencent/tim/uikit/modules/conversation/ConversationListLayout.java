/*
 * A vertical list that forwards its item settings and listeners to the adapter it shows. It keeps
 * its own reference only when that adapter is a ConversationListAdapter, so with any other
 * adapter, or none, the setters do nothing. Each setter reaches only the adapter shown at the time
 * of the call; after a later setAdapter they must be called again.
 */
package com.tencent.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The conversation list view. Item settings and listeners go to its ConversationListAdapter; a
 * screen may also show its own adapter here.
 */
public class ConversationListLayout extends RecyclerView {

    private ConversationListAdapter mAdapter;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Reset on every call, so switching to another kind of adapter or to null drops the old
        // reference.
        mAdapter = adapter instanceof ConversationListAdapter ? (ConversationListAdapter) adapter : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnItemLongClickListener(listener);
        }
    }

    public void setItemTopTextSize(int size) {
        if (mAdapter != null) {
            mAdapter.setItemTopTextSize(size);
        }
    }

    public void setItemBottomTextSize(int size) {
        if (mAdapter != null) {
            mAdapter.setItemBottomTextSize(size);
        }
    }

    public void setItemDateTextSize(int size) {
        if (mAdapter != null) {
            mAdapter.setItemDateTextSize(size);
        }
    }

    public void enableItemRoundIcon(boolean enable) {
        if (mAdapter != null) {
            mAdapter.enableItemRoundIcon(enable);
        }
    }

    public void disableItemUnreadDot(boolean disable) {
        if (mAdapter != null) {
            mAdapter.disableItemUnreadDot(disable);
        }
    }

    /**
     * Receives the tapped row's view, its position and the row's ConversationInfo.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    /**
     * Same arguments as a click, for a long press.
     */
    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
