package com.evtenix.peiwan.chat.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.chat.helper.ConversationLayoutHelper;
import com.evtenix.peiwan.ui.MoreContantsActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Message tab of the main page: the conversation list, reloaded each time the tab comes back.
 * A tap opens the chat; the entry above the list opens the people who want to know you.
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
        // Above the list, an entry to the people who want to know you (MoreContantsActivity).
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView contacts = new TextView(inflater.getContext());
        contacts.setText(R.string.w_more_contacts);
        contacts.setPadding(BGViewUtil.dp2px(16), BGViewUtil.dp2px(12), BGViewUtil.dp2px(16), BGViewUtil.dp2px(12));
        contacts.setOnClickListener(v -> startActivity(new Intent(getContext(), MoreContantsActivity.class)));
        page.addView(contacts);
        page.addView(mConversationLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversationLayout.initDefault();
    }
}
