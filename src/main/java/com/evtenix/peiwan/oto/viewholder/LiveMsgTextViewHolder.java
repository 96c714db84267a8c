/*
 * Binds a plain text chat message into a recycled row. It sets the sender's nickname colour,
 * headwear overlay and chat bubble, and places the message text through the emoji-aware
 * FaceManager. It also shows the sender's role and levels, loads the avatar, and forwards avatar
 * taps to the base holder's callback. Both branches of every style choice set a value, so recycled
 * rows carry nothing over.
 */
package com.evtenix.peiwan.oto.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tim.uikit.component.face.FaceManager;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;
import com.evtenix.peiwan.ui.dialog.DisplayUtil;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.UserDefaultInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveMsgTextViewHolder extends MsgViewBaseHolder {

    public TextView text;//消息
    private CircleImageView avatar;//头像
    private TextView name;//昵称
    private ImageView im_toushi;
    private UserDefaultInfoView userDefaultInfoView;
    /**
     * These are read when the row is built, before any VIP tint, so they can be restored for
     * ordinary senders.
     */
    private ColorStateList defaultNameColors;

    public LiveMsgTextViewHolder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.tv_content);
        avatar = itemView.findViewById(R.id.avatar);
        name = itemView.findViewById(R.id.tv_name);
        defaultNameColors = name.getTextColors();
        im_toushi = itemView.findViewById(R.id.im_toushi);
        userDefaultInfoView = itemView.findViewById(R.id.user_default_view);

    }


    @Override
    public void layoutViews(CustomMsg msg, int position) {
        final CustomMsgText customMsgText = (CustomMsgText) msg;
        name.setText(customMsgText.getSender().getUser_nickname());
        if (customMsgText.getSender().getIs_vip() == 1) {
            name.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.red));
        } else {
            name.setTextColor(defaultNameColors);
        }
        if (!TextUtils.isEmpty(customMsgText.getSender().getHeadwear_url())) {
            BGViewUtil.loadImg(customMsgText.getSender().getHeadwear_url(), im_toushi);
        } else {
            im_toushi.setImageDrawable(null);
        }
        if (TextUtils.isEmpty(customMsgText.getSender().getChat_bubble_url())) {
            // When a sender has no bubble URL, the default bubble replaces whatever background the
            // previous message set.
            text.setBackgroundResource(R.mipmap.pipao_moren);
        } else {
            BGViewUtil.setViewBg(CuckooApplication.getInstances(), text, customMsgText.getSender().getChat_bubble_url());
        }
        // This comes after the background call, because a new background drawable can overwrite
        // the padding. The values are 20dp left and right and 10dp top and bottom, converted to
        // pixels.
        text.setPadding(DisplayUtil.dip2px(CuckooApplication.getInstances(), 20), DisplayUtil.dip2px(CuckooApplication.getInstances(), 10), DisplayUtil.dip2px(CuckooApplication.getInstances(), 20), DisplayUtil.dip2px(CuckooApplication.getInstances(), 10));
        // The text is not HTML-escaped here as in the gift row; it goes straight to
        // FaceManager.handlerEmojiText.
        FaceManager.handlerEmojiText(text, customMsgText.getText(), false);
        int admin = 0;
        if (customMsgText.getSender().getIs_admin().equals("1")) {
            admin = 2;
        }
        // This runs after the admin check, so a creator who is also an admin ends with 1, not 2.
        if (customMsgText.getSender().getUser_id().equals(LiveInformation.getInstance().getCreaterId())) {
            admin = 1;
        }
        // parseInt throws NumberFormatException if either level string is not a decimal integer.
        userDefaultInfoView.setView(admin, Integer.parseInt(customMsgText.getSender().getLevel()), Integer.parseInt(customMsgText.getSender().getIncome_level()));
        BGViewUtil.loadUserIcon(customMsgText.getSender().getAvatar(), avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and with none set, avatar taps do nothing.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onUserIconClick(customMsgText.getSender().getUser_id());
            }
        });
    }
}
