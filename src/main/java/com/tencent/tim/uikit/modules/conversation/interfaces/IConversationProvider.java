package com.tencent.tim.uikit.modules.conversation.interfaces;

import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Source of the conversation rows an adapter shows.
 */
public interface IConversationProvider {

    List<ConversationInfo> getDataSource();

    /**
     * The adapter that shows this data and is told of its changes.
     */
    void attachAdapter(IConversationAdapter adapter);
}
