/*
 * Builds the common frame of a chat bubble and leaves its inside to subclasses. The constructor
 * inflates the subclass's layout into the bubble frame and lets it find its views; each bind then
 * sets the time label, the side and bubble background by sender, and the sending spinner, before
 * handing the message to layoutVariableViews.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A message item with time label, avatars on both sides and a bubble whose content comes from
 * the subclass's variable layout.
 */
public abstract class MessageContentHolder extends MessageBaseHolder {

    /**
     * The time label is shown above the first message and above any message sent more than five
     * minutes after the one before it.
     */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    protected TextView chatTimeText;
    protected RelativeLayout leftUserIconRl;
    protected RelativeLayout rightUserIconRl;
    protected LinearLayout msgContentLinear;
    protected FrameLayout msgContentFrame;
    protected ProgressBar sendingProgress;

    public MessageContentHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.tuikit_chat_time_tv);
        leftUserIconRl = itemView.findViewById(R.id.tuikit_left_user_icon_rl);
        rightUserIconRl = itemView.findViewById(R.id.tuikit_right_user_icon_rl);
        msgContentLinear = itemView.findViewById(R.id.tuikit_msg_content_ll);
        msgContentFrame = itemView.findViewById(R.id.tuikit_msg_content_fl);
        sendingProgress = itemView.findViewById(R.id.tuikit_msg_sending_pb);
        // Runs inside the super constructor, before subclass field initializers; fields set in
        // initVariableViews must have no initializer, or it would overwrite them after this call.
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // At position 1 the previous position is the header, which gives null, so the first
        // message always gets a label.
        MessageInfo previous = mAdapter != null ? mAdapter.getItem(position - 1) : null;
        // Times are in seconds: after a message at 1000, one at 1300 hides the label (gap 300) and
        // one at 1301 shows it.
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() > TIME_GAP_SECONDS) {
            chatTimeText.setVisibility(View.VISIBLE);
            // Multiplied by 1000 because Date takes milliseconds.
            chatTimeText.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(msg.getMsgTime() * 1000)));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
        if (msg.isSelf()) {
            leftUserIconRl.setVisibility(View.GONE);
            rightUserIconRl.setVisibility(View.VISIBLE);
            msgContentLinear.setGravity(Gravity.END);
            if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                // A new drawable from the constant state gives each item its own instance instead
                // of one drawable shared by many views.
                msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                // Also used when the custom bubble has no constant state to copy.
                msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_right);
            }
        } else {
            leftUserIconRl.setVisibility(View.VISIBLE);
            rightUserIconRl.setVisibility(View.GONE);
            msgContentLinear.setGravity(Gravity.START);
            if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_left);
            }
        }
        sendingProgress.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        // Runs last so a subclass can override what was set above, such as the bubble background.
        layoutVariableViews(msg, position);
    }
}
