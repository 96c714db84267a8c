package com.evtenix.peiwan.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

/**
 * The voice room's gift banners: each gift message shows as a banner with its sender, text and
 * gift icon.
 */
public class VoiceGiftItemView extends GiftAnimationContentView {

    public VoiceGiftItemView(Context context) {
        super(context);
    }

    public VoiceGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGift(CustomSendGiftMsg msg) {
        GiftAnimationModel model = new GiftAnimationModel();
        if (msg.getSender() != null) {
            model.setUserAvatar(msg.getSender().getAvatar());
            model.setUserNickname(msg.getSender().getUser_nickname());
        }
        model.setMsg(msg.getText());
        model.setGiftIcon(msg.getIcon());
        addGift(model);
    }
}
