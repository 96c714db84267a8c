/*
 * Renders a gift chat message. initVariableViews looks up the text, icon and container views in
 * the layout named by getVariableLayout, and layoutVariableViews fills them from JSON carried in
 * the message's first element. The class also changes how the row is assembled: the RelativeLayout
 * root is rebuilt with the time label first and the item view second, and the content frame's
 * child is swapped out.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * 自定义消息
 */
public class MessageGiftHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    private TextView msgBodyText;

    private ImageView giftImage;

    private LinearLayout ll_gift;

    public MessageGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.test_custom_message_tv);
        giftImage = rootView.findViewById(R.id.test_custom_message_im);
        ll_gift = rootView.findViewById(R.id.ll_gift);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        //获取消息自定义数据
        TIMCustomElem customElem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        // Decodes the payload bytes with the platform default charset before JSON parsing.
        String data = new String(customElem.getData());
        ll_gift.setVisibility(View.VISIBLE);
        //解析消息内容
        LiveGiftToBean customMessage = null;
        try {
            LogUtils.d("礼物消息 ："+data);
            // Parse errors are caught and logged, which leaves customMessage null.
            customMessage = new Gson().fromJson(data, LiveGiftToBean.class);
        } catch (Exception e) {
            LogUtils.e("私聊礼物", "invalid json: " + data);
        }
        if (customMessage == null) {
            LogUtils.e("私聊礼物", "No Custom Data: " + data);
        }
        // Without parsed data the method stops here, so the text and the gift icon are not set on
        // this bind.
        if (customMessage == null) return;
        msgBodyText.setText(customMessage.getFrom_msg());
        // Own messages get white text and others get color_black_333333. The color is set on every
        // bind because RecyclerView reuses holders.
        if (msg.isSelf()){
            msgBodyText.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.white));
        }else {
            msgBodyText.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.color_black_333333));
        }
        // The gift icon comes from the parsed prop_icon value.
        BGViewUtil.loadImg(customMessage.getProp_icon(), giftImage);
    }

    @Override
    public void addMessageItemView(View messageItemView) {
        ((RelativeLayout) rootView).removeAllViews();
        ((RelativeLayout) rootView).addView(chatTimeText, 0);
        if (messageItemView != null) {
            ((RelativeLayout) rootView).addView(messageItemView, 1);
        }
    }

    @Override
    public void addMessageContentView(View contentView) {
        // A null view leaves the current content as it is. Otherwise the new view replaces every
        // child of the frame.
        if (contentView != null) {
            msgContentFrame.removeAllViews();
            msgContentFrame.addView(contentView);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.test_gift_message_layout1;
    }
}
