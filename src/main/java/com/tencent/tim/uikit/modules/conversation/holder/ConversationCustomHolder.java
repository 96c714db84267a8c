package com.tencent.tim.uikit.modules.conversation.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * A system notice row: name, last notice and time, without avatar frame or unread count.
 */
public class ConversationCustomHolder extends ConversationBaseHolder {

    private final TextView titleText;
    private final TextView messageText;
    private final TextView timeText;

    public ConversationCustomHolder(View itemView) {
        super(itemView);
        titleText = rootView.findViewById(R.id.tuikit_conversation_title);
        messageText = rootView.findViewById(R.id.tuikit_conversation_last_msg);
        timeText = rootView.findViewById(R.id.tuikit_conversation_time);
        ImageView icon = rootView.findViewById(R.id.tuikit_conversation_icon);
        icon.setImageResource(R.color.tuikit_system);
        rootView.findViewById(R.id.tuikit_conversation_frame).setVisibility(View.GONE);
        rootView.findViewById(R.id.tuikit_conversation_unread).setVisibility(View.GONE);
    }

    @Override
    public void layoutViews(ConversationInfo conversation, int position) {
        titleText.setText(conversation.getTitle());
        messageText.setText(conversation.getLastMessageText());
        timeText.setText(formatTime(conversation.getLastMessageTime()));
    }
}
