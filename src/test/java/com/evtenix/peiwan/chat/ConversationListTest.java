package com.evtenix.peiwan.chat;

import android.widget.EditText;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message tab: a message from another user lists its conversation under their name; a tap opens the chat,
 * where a reply goes out; messages after leaving the chat stay unread.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void messageTabListsAndOpensChat() {
        // the peer's own app has signed in: the IM profile holds their nickname
        StandIn.signIn("13800000004");
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("在吗"));
        // the list asks the server for the avatar frames of its users
        int frames = StandIn.count("user_api/get_user_list_data {ids=100004");
        // the row shows the peer's name; its chat page is kept to end it later
        StandIn.tap(ChatJobs.find(main.getWindow().getDecorView(), "MainBottomTab"), "消息");
        StandIn.waitFor("conversation row", () -> StandIn.texts(main).containsAll(java.util.Arrays.asList("橘子", "在吗")));
        StandIn.tap(main, "在吗");
        android.content.Intent[] open = new android.content.Intent[1];
        StandIn.waitFor("chat page", () -> (open[0] = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<UnFollowUserChatActivity> page =
                org.robolectric.Robolectric.buildActivity(UnFollowUserChatActivity.class, open[0]).setup();
        UnFollowUserChatActivity chat = page.get();
        assertTrue(StandIn.count("user_api/get_user_list_data {ids=100004") > frames);
        assertTrue(StandIn.texts(chat).containsAll(java.util.Arrays.asList("橘子", "在吗")));
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, ChatJobs.PEER).getUnreadMessageNum());
        ((EditText) chat.findViewById(R.id.tuikit_input_text)).setText("在的");
        chat.findViewById(R.id.tuikit_input_send_btn).performClick();
        StandIn.waitFor("sent", () -> StandIn.texts(chat).contains("在的"));
        assertEquals("在的", ((TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, ChatJobs.PEER)
                .getLastMsg().getElement(0)).getText());
        // leaving the chat ends its page: what comes next counts as unread
        page.pause().stop().destroy();
        ChatJobs.receive(ChatJobs.text("还在吗"));
        StandIn.waitFor("listed", () -> StandIn.texts(main).contains("还在吗"));
        assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.C2C, ChatJobs.PEER).getUnreadMessageNum());
    }
}
