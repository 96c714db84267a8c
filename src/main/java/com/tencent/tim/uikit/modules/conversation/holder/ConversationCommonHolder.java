package com.tencent.tim.uikit.modules.conversation.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * A chat row: avatar with its frame, name, last message, time and unread count.
 */
public class ConversationCommonHolder extends ConversationBaseHolder {

    public ImageView conversationIconView;
    private final ImageView avatarFrameView;
    private final TextView titleText;
    private final TextView messageText;
    private final TextView timeText;
    private final TextView unreadText;

    public ConversationCommonHolder(View itemView) {
        super(itemView);
        conversationIconView = rootView.findViewById(R.id.tuikit_conversation_icon);
        avatarFrameView = rootView.findViewById(R.id.tuikit_conversation_frame);
        titleText = rootView.findViewById(R.id.tuikit_conversation_title);
        messageText = rootView.findViewById(R.id.tuikit_conversation_last_msg);
        timeText = rootView.findViewById(R.id.tuikit_conversation_time);
        unreadText = rootView.findViewById(R.id.tuikit_conversation_unread);
    }

    @Override
    public void layoutViews(ConversationInfo conversation, int position) {
        titleText.setText(conversation.getTitle());
        messageText.setText(conversation.getLastMessageText());
        timeText.setText(formatTime(conversation.getLastMessageTime()));
        if (mAdapter.mTopTextSize != 0) {
            titleText.setTextSize(mAdapter.mTopTextSize);
        }
        if (mAdapter.mBottomTextSize != 0) {
            messageText.setTextSize(mAdapter.mBottomTextSize);
        }
        if (mAdapter.mDateTextSize != 0) {
            timeText.setTextSize(mAdapter.mDateTextSize);
        }
        if (mAdapter.mIsShowUnreadDot && conversation.getUnRead() > 0) {
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText(conversation.getUnRead() > 99 ? "99+" : String.valueOf(conversation.getUnRead()));
        } else {
            unreadText.setVisibility(View.GONE);
        }
        Object icon = conversation.getIconUrlList().isEmpty() ? null : conversation.getIconUrlList().get(0);
        RequestOptions options = new RequestOptions().placeholder(R.color.tuikit_avatar).error(R.color.tuikit_avatar);
        if (mAdapter.mIsShowItemRoundIcon) {
            options = options.circleCrop();
        }
        Glide.with(conversationIconView).load(icon).apply(options).into(conversationIconView);
        if (TextUtils.isEmpty(conversation.getUser_avatar_frame())) {
            avatarFrameView.setVisibility(View.GONE);
        } else {
            avatarFrameView.setVisibility(View.VISIBLE);
            Glide.with(avatarFrameView).load(conversation.getUser_avatar_frame()).into(avatarFrameView);
        }
    }
}
