/*
 * Binds an image chat message into a recycled row. It sizes the image view to the width and height
 * stored in the message before loading its available URI. It also sets the sender's nickname
 * colour, headwear overlay, role and level badge, and avatar. Avatar taps go to the callback held
 * by the base holder.
 */
package com.evtenix.peiwan.oto.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgImage;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.UserDefaultInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.xutils.common.util.LogUtil;

public class MsgImageViewHolder extends MsgViewBaseHolder {

    public ImageView img;//图片消息
    private CircleImageView avatar;//头像
    private TextView name;//昵称
    /**
     * These are saved at construction so a VIP's red tint can be undone when the row is reused for
     * an ordinary sender.
     */
    private ColorStateList defaultNameColor;
    private ImageView im_toushi;
    private UserDefaultInfoView userDefaultInfoView;

    public MsgImageViewHolder(View itemView) {
        super(itemView);
        img = (ImageView) itemView.findViewById(R.id.img);
        avatar = itemView.findViewById(R.id.avatar);
        name = itemView.findViewById(R.id.tv_name);
        defaultNameColor = name.getTextColors();
        im_toushi=itemView.findViewById(R.id.im_toushi);
        userDefaultInfoView=itemView.findViewById(R.id.user_default_view);
    }


    @Override
    public void layoutViews(CustomMsg msg, int position) {
        final CustomMsgImage customMsg = (CustomMsgImage) msg;
        name.setText(customMsg.getSender().getUser_nickname());
        // This logs the resolved image URI on every bind, which helps when an image fails to
        // appear.
        LogUtil.d("CustomMsgImage  url："+customMsg.getAvailableUri());
        if (customMsg.getSender().getIs_vip() == 1) {
            name.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.red));
        } else {
            name.setTextColor(defaultNameColor);
        }
        // A fresh LayoutParams is built on each bind from the message's own dimensions, so each
        // recycled row takes the size of its current image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(((CustomMsgImage) msg).getViewWidth(), ((CustomMsgImage) msg).getViewHeight());
        // These margins are raw pixels, not dp, unlike the converted padding used by the text
        // rows.
        params.setMargins(5, 5, 5, 5);
        img.setLayoutParams(params);
        BGViewUtil.loadImg(((CustomMsgImage) msg).getAvailableUri(), img);
        if (!TextUtils.isEmpty(customMsg.getSender().getHeadwear_url())) {
            BGViewUtil.loadImg(customMsg.getSender().getHeadwear_url(), im_toushi);
        } else {
            // Clearing stops a recycled row from keeping the last sender's headwear.
            im_toushi.setImageDrawable(null);
        }
        int admin=0;
        if(customMsg.getSender().getIs_admin().equals("1")){
            admin=2;
        }
        // The creator check overrides the admin value: admin alone gives 2, and creator gives 1
        // either way.
        if(customMsg.getSender().getUser_id().equals(LiveInformation.getInstance().getCreaterId())) {
            admin=1;
        }
        // Both levels must parse as decimal integers, or NumberFormatException is thrown.
        userDefaultInfoView.setView(admin,Integer.parseInt(customMsg.getSender().getLevel()),Integer.parseInt(customMsg.getSender().getIncome_level()));
        BGViewUtil.loadUserIcon(customMsg.getSender().getAvatar(), avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onUserIconClick(customMsg.getSender().getUser_id());
            }
        });
    }
}
