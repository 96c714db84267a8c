/*
 * Checks the gift panel as reached from a chat's more menu, from the call check when the users are
 * not close friends, from a post's reward button and from a live room's gift button. Each path
 * finds the panel dialog by its gif tag through ChatJobs.dialog and picks gifts by their visible
 * text. The send is checked through expectRequest against the request path and its leading
 * parameters. openPanel is shared with GiftRulesTest.
 */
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

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's gift panel: store gifts with the count picker, bag gifts, and the call check's way to it. */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /**
     * Taps the more button and then the 礼物 entry, and returns only once the panel shows both 棒棒糖
     * and 2680, so callers can tap gifts at once.
     */
    static View openPanel(UnFollowUserChatActivity chat) {
        StandIn.tap(chat.findViewById(R.id.tuikit_input_more_btn));
        StandIn.tap(chat, "礼物");
        View panel = ChatJobs.dialog(chat, "gif");
        StandIn.waitFor("gifts", () -> StandIn.find(panel, "棒棒糖") != null && StandIn.find(panel, "2680") != null);
        return panel;
    }

    @Test
    public void storeGiftWithCountThenBagGift() {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("收到礼物了吗"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "收到礼物了吗");
        View panel = openPanel(chat);
        StandIn.tap(panel, "棒棒糖");
        // The x 1 label is the count button here; it opens a popup window, not a view inside the
        // panel.
        StandIn.tap(panel, "x 1");
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each count entry holds a number, four spaces and a phrase, and it is matched by that
        // exact text.
        StandIn.waitFor("counts", () -> StandIn.find(counts.getContentView(), "10    十全十美") != null);
        StandIn.tap(counts.getContentView(), "10    十全十美");
        // Picking 10 relabels the count button to x 10.
        assertTrue(StandIn.find(panel, "x 10") != null);
        // The expected text stops at gift_id=2, so 棒棒糖 sent ten times to 100004 is checked and any
        // later parameters are not.
        StandIn.expectRequest("deal_api/send_gift {uid=100001, token=tk100001standin, num=10, to_user_id=100004, gift_id=2",
                () -> StandIn.tap(panel, "赠送"));
        StandIn.waitFor("gift message", () -> StandIn.texts(chat).contains("送出了玫瑰"));
        // the bag: owned gifts with their numbers, sent from the bag
        View bag = openPanel(chat);
        // The 背包 tab switches to owned gifts, whose numbers show as x9 and the like.
        StandIn.tap(bag, "背包");
        StandIn.waitFor("bag", () -> StandIn.find(bag, "x9") != null);
        StandIn.tap(bag, "爱心");
        // A bag send uses its own path, here with count 1 and gift id 3 for 爱心.
        StandIn.expectRequest("deal_api/send_bag_gift {uid=100001, token=tk100001standin, num=1, to_user_id=100004, gift_id=3",
                () -> StandIn.tap(bag, "赠送"));
    }

    @Test
    public void notCloseFriendsYetOpensTheGiftPanel() throws Exception {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("语音聊聊"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "语音聊聊");
        StandIn.tap(chat.findViewById(R.id.tuikit_input_more_btn));
        // ChatJobs.withAnswers runs the taps with the given answer for the check path below: audio
        // and video both 0 and a friendship level of 3.
        ChatJobs.withAnswers(() -> {
            StandIn.tap(chat, "语音");
            StandIn.waitFor("friend dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }, "video_call_api/check_is_can_video_or_voice",
                "{\"code\":1,\"data\":{\"is_audio\":\"0\",\"is_video\":\"0\",\"friendship_level_audio\":\"3\"}}");
        // Confirming the dialog leads to the gift panel rather than to a call.
        StandIn.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_confirm));
        View panel = ChatJobs.dialog(chat, "gif");
        StandIn.waitFor("gifts", () -> StandIn.find(panel, "棒棒糖") != null);
    }

    @Test
    public void rewardingAPostPlaysTheSendAnimation() {
        MainActivityNewActivity main = ChatJobs.main();
        // The bottom tab is found by its class's simple name, and its 动态 entry is tapped.
        StandIn.tap(ChatJobs.find(main.getWindow().getDecorView(), "MainBottomTab"), "动态");
        StandIn.tap(main, "打赏");
        com.evtenix.peiwan.ui.RewardDynamicActivity post = StandIn.next(com.evtenix.peiwan.ui.RewardDynamicActivity.class);
        View panel = ChatJobs.dialog(post, "gif");
        StandIn.waitFor("gifts", () -> StandIn.find(panel, "玫瑰") != null);
        StandIn.tap(panel, "玫瑰");
        // A reward goes through gift_api/send_gift_giving to the poster, 100004.
        StandIn.expectRequest("gift_api/send_gift_giving {to_user_id=100004", () -> StandIn.tap(panel, "赠送"));
        View banner = post.findViewById(R.id.ll_gift_content);
        StandIn.waitFor("send animation", () -> StandIn.find(banner, "送出了玫瑰") != null);
        // The banner also names the sender, 小鹿.
        assertTrue(StandIn.find(banner, "小鹿") != null);
    }

    @Test
    public void roomGiftPanelSendsToTheHost() {
        MainActivityNewActivity main = ChatJobs.main();
        // The room is opened by tapping its name on the main screen.
        StandIn.tap(main, "阿杰的深夜电台");
        com.evtenix.peiwan.ui.live.LiveRoomActivity room = StandIn.next(com.evtenix.peiwan.ui.live.LiveRoomActivity.class);
        StandIn.tap(room.findViewById(R.id.im_viewer_gift));
        View panel = ChatJobs.dialog(room, "gif");
        StandIn.waitFor("gifts", () -> StandIn.find(panel, "棒棒糖") != null);
        StandIn.tap(panel, "棒棒糖");
        StandIn.tap(panel, "x 1");
        // In the room the count entries appear inside the panel itself, so they are searched there
        // rather than in a popup window.
        StandIn.waitFor("counts", () -> StandIn.find(panel, "十全十美") != null);
        StandIn.tap(panel, "十全十美");
        assertTrue(StandIn.find(panel, "x 10") != null);
        // a room with seats: the gift goes to the picked seat users, here all of them
        StandIn.tap(panel, "全选");
        // After 全选 the checked recipient is 100002, the same id that is sent as voice_id, with
        // channel_id left empty.
        StandIn.expectRequest("gift_api/send_gift {uid=100001, token=tk100001standin, voice_id=100002, channel_id=, gift_id=2, to_user_id=100002",
                () -> StandIn.tap(panel, "赠送"));
    }
}
