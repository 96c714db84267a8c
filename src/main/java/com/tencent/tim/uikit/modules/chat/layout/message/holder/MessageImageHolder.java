/*
 * Shows an image message with Glide, from its URI when it has one and from its file path
 * otherwise, with no bubble behind it.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.modules.message.MessageInfo;

/**
 * 图片消息界面展示逻辑
 */
public class MessageImageHolder extends MessageContentHolder {

    private ImageView contentImage;

    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tuikit_message_content_image;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.tuikit_content_image_iv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Clears the bubble background that layoutViews set just before this call.
        msgContentFrame.setBackground(null);
        if (msg.getDataUri() != null) {
            // Glide.with(view) ties the load to the view, and into replaces any earlier load on
            // this recycled ImageView.
            Glide.with(contentImage).load(msg.getDataUri()).into(contentImage);
        } else {
            Glide.with(contentImage).load(msg.getDataPath()).into(contentImage);
        }
    }
}
