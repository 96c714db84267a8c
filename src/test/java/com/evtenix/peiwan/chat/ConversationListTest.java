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

/** The message tab: a message from another user lists its conversation; a tap opens the chat, where a reply goes out. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void messageTabListsAndOpensChat() {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("在吗"));
        // the list asks the server for the avatar frames of its users
        int frames = StandIn.count("user_api/get_user_list_data {ids=100004");
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "在吗");
        assertTrue(StandIn.count("user_api/get_user_list_data {ids=100004") > frames);
        assertTrue(StandIn.texts(chat).containsAll(java.util.Arrays.asList("橘子", "在吗")));
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, ChatJobs.PEER).getUnreadMessageNum());
        ((EditText) chat.findViewById(R.id.tuikit_input_text)).setText("在的");
        chat.findViewById(R.id.tuikit_input_send_btn).performClick();
        StandIn.waitFor("sent", () -> StandIn.texts(chat).contains("在的"));
        assertEquals("在的", ((TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, ChatJobs.PEER)
                .getLastMsg().getElement(0)).getText());
    }
}
