package com.evtenix.peiwan.gift;

import android.view.View;
import android.widget.PopupWindow;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.chat.ChatJobs;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's gift panel: store gifts with the count picker, bag gifts, and the call check's way to it. */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static View openPanel(UnFollowUserChatActivity chat) {
        ChatJobs.tap(chat.findViewById(R.id.tuikit_input_more_btn));
        ChatJobs.tap(chat, "礼物");
        View panel = ChatJobs.dialog(chat, "gif");
        StandIn.waitFor("gifts", () -> ChatJobs.findText(panel, "棒棒糖") != null && ChatJobs.findText(panel, "2680") != null);
        return panel;
    }

    @Test
    public void storeGiftWithCountThenBagGift() {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("收到礼物了吗"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "收到礼物了吗");
        View panel = openPanel(chat);
        ChatJobs.tap(panel, "棒棒糖");
        ChatJobs.tap(panel, "x 1");
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.waitFor("counts", () -> ChatJobs.findText(counts.getContentView(), "10    十全十美") != null);
        ChatJobs.tap(counts.getContentView(), "10    十全十美");
        assertTrue(ChatJobs.findText(panel, "x 10") != null);
        ChatJobs.expectRequest("deal_api/send_gift {uid=100001, token=tk100001standin, num=10, to_user_id=100004, gift_id=2",
                () -> ChatJobs.tap(panel, "赠送"));
        StandIn.waitFor("gift message", () -> StandIn.texts(chat).contains("送出了玫瑰"));
        // the bag: owned gifts with their numbers, sent from the bag
        View bag = openPanel(chat);
        ChatJobs.tap(bag, "背包");
        StandIn.waitFor("bag", () -> ChatJobs.findText(bag, "x9") != null);
        ChatJobs.tap(bag, "爱心");
        ChatJobs.expectRequest("deal_api/send_bag_gift {uid=100001, token=tk100001standin, num=1, to_user_id=100004, gift_id=3",
                () -> ChatJobs.tap(bag, "赠送"));
    }

    @Test
    public void notCloseFriendsYetOpensTheGiftPanel() throws Exception {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("语音聊聊"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "语音聊聊");
        ChatJobs.tap(chat.findViewById(R.id.tuikit_input_more_btn));
        ChatJobs.withAnswers(() -> {
            ChatJobs.tap(chat, "语音");
            StandIn.waitFor("friend dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }, "video_call_api/check_is_can_video_or_voice",
                "{\"code\":1,\"data\":{\"is_audio\":\"0\",\"is_video\":\"0\",\"friendship_level_audio\":\"3\"}}");
        ChatJobs.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_confirm));
        View panel = ChatJobs.dialog(chat, "gif");
        StandIn.waitFor("gifts", () -> ChatJobs.findText(panel, "棒棒糖") != null);
    }

    @Test
    public void rewardingAPostPlaysTheSendAnimation() {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.tap(ChatJobs.find(main.getWindow().getDecorView(), "MainBottomTab"), "动态");
        ChatJobs.tap(main, "打赏");
        com.evtenix.peiwan.ui.RewardDynamicActivity post = StandIn.next(com.evtenix.peiwan.ui.RewardDynamicActivity.class);
        View panel = ChatJobs.dialog(post, "gif");
        StandIn.waitFor("gifts", () -> ChatJobs.findText(panel, "玫瑰") != null);
        ChatJobs.tap(panel, "玫瑰");
        ChatJobs.expectRequest("gift_api/send_gift_giving {to_user_id=100004", () -> ChatJobs.tap(panel, "赠送"));
        View banner = post.findViewById(R.id.ll_gift_content);
        StandIn.waitFor("send animation", () -> ChatJobs.findText(banner, "送出了玫瑰") != null);
        assertTrue(ChatJobs.findText(banner, "小鹿") != null);
    }

    @Test
    public void roomGiftPanelSendsToTheHost() {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.tap(main, "阿杰的深夜电台");
        com.evtenix.peiwan.ui.live.LiveRoomActivity room = StandIn.next(com.evtenix.peiwan.ui.live.LiveRoomActivity.class);
        ChatJobs.tap(room.findViewById(R.id.im_viewer_gift));
        View panel = ChatJobs.dialog(room, "gif");
        StandIn.waitFor("gifts", () -> ChatJobs.findText(panel, "棒棒糖") != null);
        ChatJobs.tap(panel, "棒棒糖");
        ChatJobs.tap(panel, "x 1");
        StandIn.waitFor("counts", () -> ChatJobs.findText(panel, "十全十美") != null);
        ChatJobs.tap(panel, "十全十美");
        assertTrue(ChatJobs.findText(panel, "x 10") != null);
        // a room with seats: the gift goes to the picked seat users, here all of them
        ChatJobs.tap(panel, "全选");
        ChatJobs.expectRequest("gift_api/send_gift {uid=100001, token=tk100001standin, voice_id=100002, channel_id=, gift_id=2, to_user_id=100002",
                () -> ChatJobs.tap(panel, "赠送"));
    }
}
