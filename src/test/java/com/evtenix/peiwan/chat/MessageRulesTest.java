/*
 * Tests which chat item shows each message, below the activity layer: a MessageListAdapter over a
 * MessageLayout in a bare Activity, fed with MessageInfo converted from TIMMessage. Before each
 * test, chatList saves user 100001 as the signed-in user and sets a listener that records every
 * order or call tap in orderTaps, so taps are compared as lists. show appends one message, creates
 * the holder for its position and binds it, so each call sees the list one longer.
 */
package com.evtenix.peiwan.chat;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.tencent.imsdk.TIMMessage;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageGiftHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageRoomMsgHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Which chat item shows a message, what a call or order item says, and where a tap on an order goes. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    private Activity activity;
    private MessageListAdapter adapter;
    /**
     * The adapter's data source. show adds to it, so its size counts the messages shown so far in
     * the test.
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    /**
     * Filled by the listener: order taps as "orderId/type", call taps as "call/type".
     */
    private final List<String> orderTaps = new ArrayList<>();

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void chatList() {
        // 100001 is the signed-in user. anOrderOpensAsPlayerOrAsBuyer relies on it to tell player
        // from buyer.
        SaveData.getInstance().saveData(JSON.parseObject("{\"id\":\"100001\",\"token\":\"t\"}", UserModel.class));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageLayout layout = new MessageLayout(activity);
        layout.setOnOtherItemClickListener(new MessageLayout.OnOtherItemClickListener() {
            @Override
            public void onOrderMsgClick(String orderId, int type) {
                orderTaps.add(orderId + "/" + type);
            }

            @Override
            public void onVideoLineClick(int type) {
                orderTaps.add("call/" + type);
            }
        });
        // The adapter takes the layout, whose listener is set just above, and reads from the
        // messages list it is given.
        adapter = new MessageListAdapter(layout);
        adapter.setDataSource(messages);
    }

    /** The received message's item, bound at its place in the list. */
    private MessageBaseHolder show(TIMMessage msg) {
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        messages.add(info);
        // The position is the size after adding, one past the new message's index. The tests
        // expect the adapter to map that position to the message just added.
        int position = messages.size();
        // A fresh FrameLayout serves as the parent for inflation; the holder is never attached to
        // a RecyclerView.
        MessageBaseHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String callText(MessageBaseHolder holder) {
        // Call items put their text in tv_normal, and so does an unknown tagged item.
        return ((TextView) holder.itemView.findViewById(R.id.tv_normal)).getText().toString();
    }

    @Test
    public void eachKindOfMessageGoesToItsItem() {
        assertEquals(MessageTextHolder.class, show(ChatJobs.text("你好")).getClass());
        // the app's own messages without a tag: a gift carries prop_icon, calls are types 93 to 96, the rest is a fixed item
        assertEquals(MessageGiftHolder.class, show(ChatJobs.custom("{\"type\":25,\"prop_icon\":\"\",\"from_msg\":\"送你玫瑰\"}", null)).getClass());
        // Types 93 and 96 are the two ends of the call range. Types 92 and 97, just outside it,
        // fall to the room-message item, and so does data that is not JSON.
        assertEquals(MessageCustomHolder.class, show(ChatJobs.custom("{\"type\":93}", null)).getClass());
        assertEquals(MessageCustomHolder.class, show(ChatJobs.custom("{\"type\":96}", null)).getClass());
        assertEquals(MessageRoomMsgHolder.class, show(ChatJobs.custom("{\"type\":92}", null)).getClass());
        assertEquals(MessageRoomMsgHolder.class, show(ChatJobs.custom("{\"type\":97}", null)).getClass());
        assertEquals(MessageRoomMsgHolder.class, show(ChatJobs.custom("not json", null)).getClass());
        // a tagged message is a custom item whatever its data
        assertEquals(MessageCustomHolder.class, show(ChatJobs.custom("{\"prop_icon\":\"\",\"content\":\"系统通知\"}", "[系统消息]")).getClass());
        // A bare new TIMMessage yields no MessageInfo at all.
        assertNull(MessageInfoUtil.TIMMessage2MessageInfo(new TIMMessage()));
    }

    @Test
    public void callItemsSayWhatHappened() {
        List<String> said = new ArrayList<>();
        // In order, 93 and 94 give the voice call's request and hang-up texts, and 95 and 96 the
        // video call's.
        for (int type : new int[]{93, 94, 95, 96}) {
            said.add(callText(show(ChatJobs.custom("{\"type\":" + type + "}", null))));
        }
        assertEquals(Arrays.asList("我发送语音通话请求", "我挂断语音通话请求", "我发送视频通话请求", "我挂断视频通话请求"), said);
        // a tagged item of no known kind gets the call item's text: unknown
        assertEquals("未知数据类型", callText(show(ChatJobs.custom("{\"type\":7}", "[其他]"))));
        // so does one whose data is no JSON, and a tap on it calls nothing back
        MessageBaseHolder broken = show(ChatJobs.custom("not json", "[其他]"));
        assertEquals("未知数据类型", callText(broken));
        // The tap on the broken item must not reach the listener.
        broken.itemView.findViewById(R.id.tv_normal).performClick();
        // a tap calls back with the item's own type
        show(ChatJobs.custom("{\"type\":95}", null)).itemView.findViewById(R.id.tv_normal).performClick();
        // Only the type 95 tap is recorded, which shows that the broken item's tap added nothing.
        assertEquals(Arrays.asList("call/95"), orderTaps);
    }

    @Test
    public void anOrderOpensAsPlayerOrAsBuyer() {
        // The first order's player_uid is the signed-in 100001; the second's is the peer, 100004.
        MessageBaseHolder asPlayer = show(ChatJobs.custom(
                "{\"info\":{\"title\":\"新订单\",\"content\":\"1局\",\"player_uid\":\"100001\",\"order_id\":\"301\"}}", "[订单消息]"));
        MessageBaseHolder asBuyer = show(ChatJobs.custom(
                "{\"info\":{\"title\":\"已接单\",\"content\":\"1局\",\"player_uid\":\"100004\",\"order_id\":\"302\"}}", "[订单消息]"));
        asPlayer.itemView.findViewById(R.id.ll_order).performClick();
        asBuyer.itemView.findViewById(R.id.ll_order).performClick();
        // Type 2 is reported when the signed-in user is the order's player and type 1 otherwise,
        // giving 301/2 then 302/1.
        assertEquals(Arrays.asList("301/2", "302/1"), orderTaps);
        // an order card shows no avatars, whoever sent it
        assertEquals(View.GONE, asBuyer.itemView.findViewById(R.id.tuikit_left_user_icon_rl).getVisibility());
    }
}
