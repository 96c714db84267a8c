/*
 * Holds a message row whose layoutViews does nothing, so the row stays exactly as inflated.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.tim.uikit.modules.message.MessageInfo;

public class MessageRoomMsgHolder extends MessageBaseHolder {

    public MessageRoomMsgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
    }
}
