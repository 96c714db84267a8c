/*
 * Turns three kinds of room message into banner models and queues them with addGift of the
 * GiftAnimationContentView it extends. startSvgaHandel and stopSvgaHandel only pass on to that
 * class's startHandel and stopHandel. Gift messages supply the gift name and icon, while join
 * messages supply the sender's car name and car image.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evtenix.peiwan.modle.CustomJoinRoomMsg;
import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.modle.NormalSendGiftMsg;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

/**
 * Plays gift and car effects one after another. No SVGA renderer is on the class path, so each
 * effect shows as a plain banner (sender, gift or car name, icon) instead of its animation.
 */
public class VoiceRoomSvgaView extends GiftAnimationContentView {

    public VoiceRoomSvgaView(Context context) {
        super(context);
    }

    public VoiceRoomSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSvgaHandel() {
        startHandel();
    }

    public void stopSvgaHandel() {
        stopHandel();
    }

    public void addSvgaGiftMsg(NormalSendGiftMsg msg) {
        addGift(banner(msg.getSender(), msg.getGift_name(), msg.getIcon()));
    }

    public void addSvgaGiftMsg(CustomSendGiftMsg msg) {
        addGift(banner(msg.getSender(), msg.getGift_name(), msg.getIcon()));
    }

    public void addSvgaGiftMsg(CustomJoinRoomMsg msg) {
        UserModel sender = msg.getSender();
        // A join message with no sender still queues a banner, with its text and icon left null.
        addGift(banner(sender, sender == null ? null : sender.getCar_name(), sender == null ? null : sender.getCar_url()));
    }

    /**
     * Avatar and nickname are set only for a non-null sender; the text and icon are set as given,
     * even when null.
     */
    private static GiftAnimationModel banner(UserModel sender, String name, String icon) {
        GiftAnimationModel model = new GiftAnimationModel();
        if (sender != null) {
            model.setUserAvatar(sender.getAvatar());
            model.setUserNickname(sender.getUser_nickname());
        }
        model.setMsg(name);
        model.setGiftIcon(icon);
        return model;
    }
}
