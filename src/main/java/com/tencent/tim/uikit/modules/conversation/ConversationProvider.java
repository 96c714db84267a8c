package com.tencent.tim.uikit.modules.conversation;

import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded conversation rows. The list object stays the same for the provider's life, so an
 * adapter holding it sees every refresh.
 */
public class ConversationProvider implements IConversationProvider {

    private final ArrayList<ConversationInfo> mDataSource = new ArrayList<>();
    private IConversationAdapter mAdapter;

    @Override
    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        if (dataSource != mDataSource) {
            mDataSource.clear();
            mDataSource.addAll(dataSource);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The provider shown by an adapter is the one refreshed when new messages arrive.
     */
    @Override
    public void attachAdapter(IConversationAdapter adapter) {
        mAdapter = adapter;
        ConversationManagerKit.getInstance().setShownProvider(this);
    }
}
