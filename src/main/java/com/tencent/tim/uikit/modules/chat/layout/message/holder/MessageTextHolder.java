/*
 * Shows a plain text message. initVariableViews finds the body TextView in the layout from
 * getVariableLayout. layoutVariableViews fills it with the message's extra text, applies any
 * configured font size and picks a text color by sender.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.tim.uikit.component.face.FaceManager;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.utils.ScreenUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;

/**
 * 文本消息界面展示逻辑
 */
public class MessageTextHolder extends MessageContentHolder {
    private static final int AUDIO_HEIGHT = ScreenUtil.getPxByDp(50.0F);
    private TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgBodyText.setVisibility(View.VISIBLE);
        // The text comes from the message's extra, converted with toString, and is passed together
        // with the view to FaceManager.handlerEmojiText.
        FaceManager.handlerEmojiText(msgBodyText, msg.getExtra().toString(), false);
        // A font size of 0 means no size is configured, so the layout's own size stays.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        // Own messages get white text and others get color_black_333333. The color is reset on
        // every bind, since a recycled holder may have shown the other sender.
        if (msg.isSelf()){
            msgBodyText.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.white));
        }else {
            msgBodyText.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.color_black_333333));
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }
}
