/*
 * Binds the custom-element chat messages to one shared row layout that holds six containers: dice
 * or rock-paper-scissors game, location, gift, order, system notice, and a fallback call-notice
 * bubble. The message's extra tag picks the container. toHideLayout first shows only that
 * container, then layoutVariableViews decodes the custom payload bytes into the bean for that kind
 * and fills the views. If decoding fails, the branch returns early and the chosen container stays
 * visible but unfilled. Click handlers pass order and call events to onOtherItemClickListener from
 * the base holder, and game results map onto the two drawable tables at the bottom of the class.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.tim.uikit.modules.chat.layout.message.GameFrameAnimation;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.utils.ScreenUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.MessageGameBean;
import com.evtenix.peiwan.json.OrderMsgBean;
import com.evtenix.peiwan.json.SystemMsgBean;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.map.MapPoiBean;
import com.evtenix.peiwan.map.VideoLineBean;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.GlideUtils;

public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    /**
     * 50dp converted to pixels a single time, when the class loads.
     */
    private static final int AUDIO_HEIGHT = ScreenUtil.getPxByDp(50);

    /**
     * View references found in initVariableViews and kept across binds. Each bind overwrites text,
     * images, backgrounds and listeners only in the branch it takes, so values from an earlier
     * message can remain in the other containers while they are hidden.
     */
    private TextView msgBodyText, giftReadStateTv, addrTitleTv, addrLocationTv, orderStateTv, orderContentTv, syetemMsgTv, normalTv;
    private LinearLayout giftInfoLl, normalBac;
    private ImageView giftImageLeft, giftImageRight, iv_game, addrLocationIv;
    private RelativeLayout ll_gift, ll_map, ll_order, ll_normal, ll_system;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up every variable view inside rootView. The fields stay null until this has run, and
     * layoutVariableViews dereferences them without checks.
     */
    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.test_custom_message_tv);
        giftImageRight = rootView.findViewById(R.id.test_custom_message_icon_right);
        giftImageLeft = rootView.findViewById(R.id.test_custom_message_icon_left);
        giftInfoLl = rootView.findViewById(R.id.gift_info_ll);
        giftReadStateTv = rootView.findViewById(R.id.test_custom_message_read_state_right);
        addrTitleTv = rootView.findViewById(R.id.map_addr_title_tv);
        addrLocationTv = rootView.findViewById(R.id.map_addr_location_tv);
        addrLocationIv = rootView.findViewById(R.id.map_addr_location_iv);
        orderStateTv = rootView.findViewById(R.id.order_state_tv);
        orderContentTv = rootView.findViewById(R.id.order_info_tv);
        normalBac = rootView.findViewById(R.id.normal_text_bac_ll);
        normalTv = rootView.findViewById(R.id.tv_normal);
        syetemMsgTv = rootView.findViewById(R.id.system_msg_tv);
        ll_gift = rootView.findViewById(R.id.ll_gift);
        iv_game = rootView.findViewById(R.id.iv_game);
        ll_map = rootView.findViewById(R.id.ll_map);
        ll_normal = rootView.findViewById(R.id.ll_normal);
        ll_order = rootView.findViewById(R.id.ll_order);
        ll_system = rootView.findViewById(R.id.ll_system);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Adds nothing to the base layout step; all custom binding happens in layoutVariableViews.
        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        TIMMessage message = msg.getTIMMessage();
        // The cast assumes the first element of the message is the custom element; any other
        // element type throws ClassCastException here.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        //获取自定义的数据
        String data = new String(elem.getData());
        JSONObject pullData = null;
        // A payload that is not JSON leaves pullData null, and binding goes on. Its
        // result is read only by the fallback branch, for the "type" field.
        try {
            pullData = JSON.parseObject(data);
        } catch (Exception e) {
        }
        // The extra tag, not the payload, decides which kind of message this is. A null or
        // unrecognised tag falls through to the fallback branch.
        String extra = (String) msg.getExtra();
        // Runs before any branch so that visibility is correct even when a branch returns early on
        // a bad payload.
        toHideLayout(extra);

        if ("[游戏消息]".equals(extra)) {
            // The game result is drawn as a bare image, so the bubble background and the sending
            // spinner are removed.
            msgContentFrame.setBackground(null);
            sendingProgress.setVisibility(View.GONE);
            MessageGameBean gameBean = null;
            try {
                LogUtils.d("游戏消息 ："+data);
                gameBean = new Gson().fromJson(data, MessageGameBean.class);
            } catch (Exception e) {
                LogUtils.e("游戏消息", "invalid json: " + data);
            }
            if (gameBean == null) {
                LogUtils.e("游戏消息", "No Custom Data: "+ data);
            }
            if (gameBean == null) {
                return;
            }
            // The flag is true only until the roll animation has played once. After that onEnd
            // clears it, so rebinding the same message shows the final face at once instead of
            // replaying.
            if (msg.isShowAnimation()) {
                try {
                    GameFrameAnimation animation = new GameFrameAnimation();
                    animation.setOneShot(true);
                    // Effectively final copy that the anonymous listener can capture.
                    final MessageGameBean finalGameBean = gameBean;
                    animation.setOnFrameAnimationListener(new GameFrameAnimation.OnFrameAnimationListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd() {
                            // Cleared when the animation ends, not when it starts, so a row that
                            // is rebound mid-animation starts it again.
                            msg.setShowAnimation(false);
                            if (finalGameBean.isDice()) {
                                setGameImage(diceDrawableIds, finalGameBean.getImageIndex());
                            } else if (finalGameBean.isRockPaperScissors()) {
                                setGameImage(jspDrawableIds, finalGameBean.getImageIndex());
                            }
                        }
                    });
                    // Dice use all six faces at 100 ms each, so 600 ms. Rock-paper-scissors adds
                    // its three frames twice, giving the same six frames and 600 ms, so both games
                    // roll for equal time.
                    if (gameBean.isDice()) {
                        for (int i = 0; i < 6; i++) {
                            animation.addFrame(ContextCompat.getDrawable(CuckooApplication.getInstances(), diceDrawableIds[i]), 100);
                        }
                    } else if (gameBean.isRockPaperScissors()) {
                        for (int i = 0; i < 3; i++) {
                            animation.addFrame(ContextCompat.getDrawable(CuckooApplication.getInstances(), jspDrawableIds[i]), 100);
                        }
                        for (int i = 0; i < 3; i++) {
                            animation.addFrame(ContextCompat.getDrawable(CuckooApplication.getInstances(), jspDrawableIds[i]), 100);
                        }
                    } else {
                        // A payload that is neither game leaves iv_game with whatever drawable it
                        // last held, and no animation starts.
                        return;
                    }
                    // The drawable must be attached to the view before start so that frames have a
                    // target to invalidate.
                    iv_game.setImageDrawable(animation);
                    animation.start();
                } catch (Exception e) {
                    if (gameBean.isDice()) {
                        setGameImage(diceDrawableIds, gameBean.getImageIndex());
                    } else if (gameBean.isRockPaperScissors()) {
                        setGameImage(jspDrawableIds, gameBean.getImageIndex());
                    }
                }
            } else {
                if (gameBean.isDice()) {
                    setGameImage(diceDrawableIds, gameBean.getImageIndex());
                } else if (gameBean.isRockPaperScissors()) {
                    setGameImage(jspDrawableIds, gameBean.getImageIndex());
                }
            }
        } else if ("[位置消息]".equals(extra)) {
            sendingProgress.setVisibility(View.GONE);
            msgContentFrame.setBackground(null);
            MapPoiBean poiBean = null;
            try {
                poiBean = new Gson().fromJson(data, MapPoiBean.class);
            } catch (Exception e) {
            }
            if (poiBean == null) {
                return;
            }
            // String concatenation turns a null field into the text "null" instead of throwing.
            addrLocationTv.setText("" +poiBean.getRegionname());
            addrTitleTv.setText("" +poiBean.getAddress());
            GlideUtils.loadRoundToView(poiBean.getPath(),addrLocationIv,5);
            // Captured as effectively final locals for the click listener below, which reopens the
            // location picker at these coordinates.
            String latitude = poiBean.getLatitude();
            String longitude = poiBean.getLongitude();
            ll_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.toSelectLocation(false, latitude, longitude);
                }
            });
        } else if ("[礼物消息]".equals(extra)) {
            sendingProgress.setVisibility(View.GONE);
            msgContentFrame.setBackground(null);
            // Layout params of the gift caption, changed in place below. Self messages get 10dp
            // left and 15dp right margins; others get 5dp and 17dp.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) msgBodyText.getLayoutParams();
            if (msg.isSelf()) {
                // A custom bubble is used only if it exists and can supply a constant state.
                // newDrawable then builds a separate Drawable for this view rather than sharing
                // one instance across rows. Otherwise the built-in left or right bubble resource
                // is used.
                if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                    giftInfoLl.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                    giftInfoLl.setLayoutParams(giftInfoLl.getLayoutParams());
                } else {
                    giftInfoLl.setBackgroundResource(R.drawable.chat_bubble_right);
                }
                // The gift icon sits on the left of a self bubble and on the right of a received
                // one, and the other icon view is hidden.
                giftImageLeft.setVisibility(View.VISIBLE);
                giftImageRight.setVisibility(View.GONE);
                params.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(15), 0);
            } else {
                if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                    giftInfoLl.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                    giftInfoLl.setLayoutParams(giftInfoLl.getLayoutParams());
                } else {
                    giftInfoLl.setBackgroundResource(R.drawable.chat_bubble_left);
                }
                giftImageLeft.setVisibility(View.GONE);
                giftImageRight.setVisibility(View.VISIBLE);
                params.setMargins(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(17), 0);
            }
            LiveGiftToBean json = null;
            try {
                LogUtils.d("礼物消息 ："+data);
                json = new Gson().fromJson(data, LiveGiftToBean.class);
            } catch (Exception e) {
                LogUtils.e("私聊礼物", "invalid json: " + data);
            }

            if (json == null) {
                LogUtils.e("私聊礼物", "No Custom Data: "+data);
            }

            if (json == null) {
                return;
            }
            // Both outcomes are GONE, so the read state is never shown for gifts.
            giftReadStateTv.setVisibility(msg.isSelf() ? View.GONE : View.GONE);
            msgBodyText.setText(json.getFrom_msg());
            if (msg.isSelf()) {
                // White text on the self bubble, dark grey on the received bubble.
                msgBodyText.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.white));
            } else {
                msgBodyText.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.color_black_333333));
            }
            if (msg.isSelf()) {
                BGViewUtil.loadImg(json.getProp_icon(), giftImageLeft);
            } else {
                BGViewUtil.loadImg(json.getProp_icon(), giftImageRight);
            }
        } else if ("[订单消息]".equals(extra)) {
            // Both branches hide both avatar containers, so order cards are drawn without avatars
            // whichever side sent them.
            if (msg.isSelf()) {
                leftUserIconRl.setVisibility(View.GONE);
                rightUserIconRl.setVisibility(View.GONE);
            } else {
                leftUserIconRl.setVisibility(View.GONE);
                rightUserIconRl.setVisibility(View.GONE);
            }
            msgContentFrame.setBackground(null);
            OrderMsgBean orderMsgBean = null;
            try {
                orderMsgBean = new Gson().fromJson(data, OrderMsgBean.class);
            } catch (Exception e) {
            }
            if (orderMsgBean == null) {
                return;
            }
            msgContentFrame.setBackground(null);
            orderStateTv.setText(orderMsgBean.getInfo().getTitle());
            orderContentTv.setText(orderMsgBean.getInfo().getContent());
            final OrderMsgBean finalOrderMsgBean = orderMsgBean;
            ll_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 2 when the stored current-user id equals the order's player uid, and
                    // 1 otherwise. For example, a player uid of "42" with a stored id of "42"
                    // sends 2.
                    if (finalOrderMsgBean.getInfo().getPlayer_uid().equals(SaveData.getInstance().id)){
                        onOtherItemClickListener.onOrderMsgClick(finalOrderMsgBean.getInfo().getOrder_id(),2);
                    }else {
                        onOtherItemClickListener.onOrderMsgClick(finalOrderMsgBean.getInfo().getOrder_id(),1);
                    }

                }
            });
        } else if ("[系统消息]".equals(extra)) {
            sendingProgress.setVisibility(View.GONE);
            // Like order cards, system notices hide both avatars whichever side sent them.
            if (msg.isSelf()) {
                //隐藏原有头像布局
                leftUserIconRl.setVisibility(View.GONE);
                rightUserIconRl.setVisibility(View.GONE);
            } else {
                //隐藏原有头像布局
                leftUserIconRl.setVisibility(View.GONE);
                rightUserIconRl.setVisibility(View.GONE);
            }
            msgContentFrame.setBackground(null);
            SystemMsgBean msgBean = null;
            try {
                msgBean = new Gson().fromJson(data, SystemMsgBean.class);
            } catch (Exception e) {
            }
            if (msgBean == null) {
                return;
            }
            syetemMsgTv.setText(msgBean.getContent());
        } else {
            msgContentFrame.setBackground(null);
            sendingProgress.setVisibility(View.GONE);
            if (msg.isSelf()) {
                // Same bubble choice as the gift branch, applied to the fallback text background.
                if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                    normalBac.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                    normalBac.setLayoutParams(giftInfoLl.getLayoutParams());
                } else {
                    normalBac.setBackgroundResource(R.drawable.chat_bubble_right);
                }
            } else {
                if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                    normalBac.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                    normalBac.setLayoutParams(giftInfoLl.getLayoutParams());
                } else {
                    normalBac.setBackgroundResource(R.drawable.chat_bubble_left);
                }
            }
            if (msg.isSelf()) {
                normalTv.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.white));
            } else {
                normalTv.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.color_black_333333));
            }
            // Stays 0 when pullData is null or when "type" is missing or not an Integer, for
            // example a string value. The cast then throws and the default text is used.
            int type = 0;
            try {
                type = (int) pullData.get("type");
            }catch (Exception e){

            }
            // 93 and 94 are the voice-call request and hang-up notices; 95 and 96 are the same for
            // video. For example, {"type":95} shows the video-call request text, and any other
            // value shows the unknown-type text.
            switch (type) {
                case 93:
                    normalTv.setText("我发送语音通话请求");
                    break;
                case 94:
                    normalTv.setText("我挂断语音通话请求");
                    break;
                case 95:
                    normalTv.setText("我发送视频通话请求");
                    break;
                case 96:
                    normalTv.setText("我挂断视频通话请求");
                    break;
                default:
                    normalTv.setText("未知数据类型");
                    break;
            }
            // The same payload is decoded a second time into a call bean, separately from the
            // fastjson read above. A failure leaves it null.
            VideoLineBean videoLineBean = null;
            try {
                 videoLineBean  = new Gson().fromJson(data,VideoLineBean.class);
            }catch (Exception e){
            }
            final VideoLineBean finalVideoLineBean = videoLineBean;
            normalTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no decoded bean the tap is ignored. Otherwise the bean's own type is
                    // passed on, not the type read into the switch.
                    if (finalVideoLineBean == null) {
                        return;
                    }
                    onOtherItemClickListener.onVideoLineClick(finalVideoLineBean.getType());
                }
            });
        }

    }
    /**
     * imageIndex counts from 1. For dice, 3 gives index 2 and so dice_3. Any value outside 1 to
     * the table length, such as 0 or 7 for dice or 4 for rock-paper-scissors, clears the image
     * instead of throwing.
     */
    private void setGameImage(int[] drawableIds, int imageIndex) {
        int i = imageIndex - 1;
        if (i < 0 || i >= drawableIds.length) {
            iv_game.setImageDrawable(null);
            return;
        }
        iv_game.setImageDrawable(ContextCompat.getDrawable(CuckooApplication.getInstances(), drawableIds[i]));
    }

    /**
     * Each branch sets all six containers, so exactly one is visible after every bind and nothing
     * shown for an earlier message leaks through. A null or unknown tag shows the fallback
     * container.
     */
    private void toHideLayout(String extra){
        if ("[游戏消息]".equals(extra)) {
            ll_gift.setVisibility(View.GONE);
            ll_map.setVisibility(View.GONE);
            iv_game.setVisibility(View.VISIBLE);
            ll_normal.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
            ll_system.setVisibility(View.GONE);
        } else if ("[位置消息]".equals(extra)) {
            ll_map.setVisibility(View.VISIBLE);
            ll_gift.setVisibility(View.GONE);
            iv_game.setVisibility(View.GONE);
            ll_normal.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
            ll_system.setVisibility(View.GONE);
        } else if ("[礼物消息]".equals(extra)) {
            ll_map.setVisibility(View.GONE);
            ll_gift.setVisibility(View.VISIBLE);
            iv_game.setVisibility(View.GONE);
            ll_normal.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
            ll_system.setVisibility(View.GONE);
        } else if ("[订单消息]".equals(extra)) {
            ll_order.setVisibility(View.VISIBLE);
            ll_map.setVisibility(View.GONE);
            ll_gift.setVisibility(View.GONE);
            iv_game.setVisibility(View.GONE);
            ll_normal.setVisibility(View.GONE);
            ll_system.setVisibility(View.GONE);
        }else if ("[系统消息]".equals(extra)) {
            ll_order.setVisibility(View.GONE);
            ll_map.setVisibility(View.GONE);
            ll_gift.setVisibility(View.GONE);
            iv_game.setVisibility(View.GONE);
            ll_normal.setVisibility(View.GONE);
            ll_system.setVisibility(View.VISIBLE);
        } else {
            ll_map.setVisibility(View.GONE);
            ll_gift.setVisibility(View.GONE);
            iv_game.setVisibility(View.GONE);
            ll_order.setVisibility(View.GONE);
            ll_normal.setVisibility(View.VISIBLE);
            ll_system.setVisibility(View.GONE);
        }
    }
    @Override
    public int getVariableLayout() {
        // Layout resource inflated for the variable part of the row; it must contain every id
        // looked up in initVariableViews.
        return R.layout.test_custom_message_layout1;
    }

    @Override
    public void addMessageItemView(View view) {
        ((RelativeLayout)rootView).removeAllViews();
        ((RelativeLayout)rootView).addView(chatTimeText, 0);
        // The root is cleared first and chatTimeText is re-added as child 0, so the timestamp
        // always stays the first child. A null view leaves just the timestamp.
        if (view != null){
            ((RelativeLayout)rootView).addView(view, 1);
        }
    }

    @Override
    public void addMessageContentView(View view) {
        // A null view keeps the current content rather than emptying the frame.
        if (view != null){
            msgContentFrame.removeAllViews();
            msgContentFrame.addView(view);
        }
    }
    /**
     * Faces in order 1 to 6, so a 1-based imageIndex maps directly through setGameImage. The
     * animation also reads the first six entries.
     */
    private int[] diceDrawableIds = new int[]{
            R.drawable.dice_1,
            R.drawable.dice_2,
            R.drawable.dice_3,
            R.drawable.dice_4,
            R.drawable.dice_5,
            R.drawable.dice_6,
    };

    /**
     * Three rock-paper-scissors frames, read by imageIndex 1 to 3 and played twice over in the
     * animation.
     */
    private int[] jspDrawableIds = new int[]{
            R.drawable.jsb_1,
            R.drawable.jsb_2,
            R.drawable.jsb_3
    };
}
