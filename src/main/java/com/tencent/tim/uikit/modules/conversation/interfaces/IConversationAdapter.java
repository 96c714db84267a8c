package com.tencent.tim.uikit.modules.conversation.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Adapter of a conversation list, fed by a provider.
 */
public abstract class IConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void setDataProvider(IConversationProvider provider);

    public abstract ConversationInfo getItem(int position);
}
