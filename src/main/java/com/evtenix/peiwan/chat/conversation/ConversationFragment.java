package com.evtenix.peiwan.chat.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.evtenix.peiwan.chat.helper.ConversationLayoutHelper;
import com.evtenix.peiwan.ui.common.Common;

/**
 * Message tab of the main page: the conversation list, reloaded each time the tab comes back.
 * A tap opens the chat.
 */
public class ConversationFragment extends Fragment {

    private ConversationLayout mConversationLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConversationLayout = new ConversationLayout(inflater.getContext());
        ConversationLayoutHelper.customizeConversation(mConversationLayout);
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                Common.startChatActivity(getActivity(), messageInfo);
            }
        });
        return mConversationLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversationLayout.initDefault();
    }
}
