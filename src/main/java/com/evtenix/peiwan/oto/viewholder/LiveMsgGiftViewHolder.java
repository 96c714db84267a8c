/*
 * Binds a gift message into a recycled chat row. It styles the sender's nickname, headwear overlay
 * and chat bubble, then writes a bold two-colour line naming the sender, recipient, gift and
 * count. It also shows the sender's role and levels, and loads the avatar. Each style branch sets
 * a value in both cases, so a reused row keeps nothing from its previous message.
 */
package com.evtenix.peiwan.oto.viewholder;

import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.ui.dialog.DisplayUtil;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.UserDefaultInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveMsgGiftViewHolder extends MsgViewBaseHolder {

    public TextView text;//消息
    private CircleImageView avatar;//头像
    private TextView name;//昵称
    /**
     * These are captured in the constructor, before any bind tints the name, so non-VIP senders
     * can be given the layout's original colours again.
     */
    private ColorStateList defaultNameColor;
    private ImageView im_toushi;
    private UserDefaultInfoView userDefaultInfoView;

    public LiveMsgGiftViewHolder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.tv_content);
        avatar = itemView.findViewById(R.id.avatar);
        name = itemView.findViewById(R.id.tv_name);
        defaultNameColor = name.getTextColors();
        im_toushi=itemView.findViewById(R.id.im_toushi);
        userDefaultInfoView=itemView.findViewById(R.id.user_default_view);
    }


    @Override
    public void layoutViews(CustomMsg msg, int position) {
        final CustomSendGiftMsg customSendGiftMsg = (CustomSendGiftMsg) msg;
        name.setText(customSendGiftMsg.getSender().getUser_nickname());
        if (customSendGiftMsg.getSender().getIs_vip() == 1) {
            name.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.red));
        } else {
            name.setTextColor(defaultNameColor);
        }
        if (!TextUtils.isEmpty(customSendGiftMsg.getSender().getHeadwear_url())) {
            BGViewUtil.loadImg(customSendGiftMsg.getSender().getHeadwear_url(), im_toushi);
        } else {
            // Rows are recycled, so without clearing this a sender with no headwear would show the
            // previous row's overlay.
            im_toushi.setImageDrawable(null);
        }
        if (TextUtils.isEmpty(customSendGiftMsg.getSender().getChat_bubble_url())) {
            text.setBackgroundResource(R.mipmap.pipao_moren);
        } else {
            BGViewUtil.setViewBg(CuckooApplication.getInstances(), text, customSendGiftMsg.getSender().getChat_bubble_url());
        }
        // Padding is set after the background because assigning a background drawable can replace
        // the view's padding with the drawable's own.
        text.setPadding(DisplayUtil.dip2px(CuckooApplication.getInstances(), 20), DisplayUtil.dip2px(CuckooApplication.getInstances(), 10), DisplayUtil.dip2px(CuckooApplication.getInstances(), 20), DisplayUtil.dip2px(CuckooApplication.getInstances(), 10));
        // Each field is HTML-escaped, so a nickname containing < or & shows as text, not markup.
        // String.valueOf turns a null field into "null". For example, sender A, recipient B, gift
        // Rose and count 3 give white "A 给 B 送了" then gold "Rose×3".
        String html="<b><font color=\"#FFFFFF\">"+TextUtils.htmlEncode(String.valueOf(customSendGiftMsg.getSender().getUser_nickname()))+" 给 "+ TextUtils.htmlEncode(String.valueOf(customSendGiftMsg.getTo_user_name()))+" 送了</font>" +
                "<font color=\"#F1D21F\">"+TextUtils.htmlEncode(String.valueOf(customSendGiftMsg.getGift_name()))+"×"+TextUtils.htmlEncode(String.valueOf(customSendGiftMsg.getGift_num()))+"</font></b>";
        text.setText(Html.fromHtml(html));
        int admin=0;
        // The code is 0 by default and 2 when is_admin is "1". The creator check runs second, so
        // an admin who is the room creator gets 1.
        if(customSendGiftMsg.getSender().getIs_admin().equals("1")){
            admin=2;
        }
        if(customSendGiftMsg.getSender().getUser_id().equals(LiveInformation.getInstance().getCreaterId())) {
            admin=1;
        }
        // Level and income level arrive as strings and must be decimal integers, or parseInt
        // throws NumberFormatException.
        userDefaultInfoView.setView(admin,Integer.parseInt(customSendGiftMsg.getSender().getLevel()),Integer.parseInt(customSendGiftMsg.getSender().getIncome_level()));
        BGViewUtil.loadUserIcon(customSendGiftMsg.getSender().getAvatar(), avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onUserIconClick(customSendGiftMsg.getSender().getUser_id());
            }
        });
    }
}
