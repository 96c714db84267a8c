/*
 * Checks three contact screens, each reached by taps from the main screen: the more-contacts list,
 * the two mention pickers of the publish page, and the black list under settings. Results pass
 * between screens as activity results, which the tests hand on by hand with receiveResult. Server
 * traffic is checked with StandIn.expectRequest and StandIn.waitFor. StandIn.server() runs once
 * for the class.
 */
package com.evtenix.peiwan.chat;

import android.app.Activity;
import android.content.Intent;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.AtAllFriendActivity;
import com.evtenix.peiwan.ui.AtFriendActivity;
import com.evtenix.peiwan.ui.BlackListActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.MoreContantsActivity;
import com.evtenix.peiwan.ui.PushDynamicActivity;
import com.evtenix.peiwan.ui.SettingActivityNew;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts: the people who want to know you, the mention pickers, the black list. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void peopleWhoWantToKnowYouOpenTheChat() {
        // the peer's own app has signed in: the IM profile holds their nickname
        StandIn.signIn("13800000004");
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("认识一下"));
        // The message tab is reached through the bottom tab bar, which ChatJobs.find looks up
        // under the decor view.
        StandIn.tap(ChatJobs.find(main.getWindow().getDecorView(), "MainBottomTab"), "消息");
        // The more-contacts entry is found by its string resource text rather than a literal.
        StandIn.tap(main, main.getString(R.string.w_more_contacts));
        MoreContantsActivity contacts = StandIn.next(MoreContantsActivity.class);
        // the server marks 100004 a companion (is_talker 1), so the conversation stays listed
        StandIn.waitFor("contact", () -> StandIn.texts(contacts).contains("橘子"));
        StandIn.tap(contacts, "橘子");
        // The chat opened from the contact must already list the message received before.
        assertTrue(StandIn.texts(StandIn.next(UnFollowUserChatActivity.class)).contains("认识一下"));
    }

    @Test
    public void mentionPickersHandBackTheUser() {
        // Signs in as the peer first so the IM profile holds the peer's nickname, as in
        // peopleWhoWantToKnowYouOpenTheChat.
        StandIn.signIn("13800000004");
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("一起开黑"));
        StandIn.tap(main, "发布");
        // The push entry of the publish dialog starts PushDynamicActivity.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.push_dynamic_ll));
        PushDynamicActivity post = StandIn.next(PushDynamicActivity.class);
        StandIn.tap(post.findViewById(R.id.push_dynamic_at_rl));
        AtFriendActivity pick = StandIn.next(AtFriendActivity.class);
        StandIn.waitFor("chats", () -> StandIn.texts(pick).contains("橘子"));
        StandIn.tap(pick, "橘子");
        // The picker must finish with RESULT_OK. Its result intent is then handed to the post
        // page, matched to the request the post page started.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // The post's text must then contain "@" followed by the picked nickname.
        StandIn.waitFor("mention", () -> ((android.widget.EditText) post.findViewById(R.id.et_input)).getText().toString().contains("@橘子"));
        // any followed user: the second picker hands its pick back through the first
        // the chats are listed even when their avatar frames cannot be had
        String server = com.evtenix.peiwan.manage.AppConfig.MAIN_URL;
        // MAIN_URL points at port 1 on localhost, an address expected to refuse connections, so
        // the frame request fails. The finally block restores it even if the wait times out.
        com.evtenix.peiwan.manage.AppConfig.MAIN_URL = "http://127.0.0.1:1";
        // Declared final before the try so the lambda inside it and the steps after it can both
        // use it.
        final AtFriendActivity pick2;
        try {
            StandIn.tap(post.findViewById(R.id.push_dynamic_at_rl));
            pick2 = StandIn.next(AtFriendActivity.class);
            StandIn.waitFor("chats without their frames", () -> StandIn.texts(pick2).contains("橘子"));
        } finally {
            com.evtenix.peiwan.manage.AppConfig.MAIN_URL = server;
        }
        // click_other_for_friend opens AtAllFriendActivity, the list of followed users.
        StandIn.tap(pick2.findViewById(R.id.click_other_for_friend));
        AtAllFriendActivity all = StandIn.next(AtAllFriendActivity.class);
        StandIn.waitFor("followed", () -> StandIn.texts(all).contains("阿杰"));
        StandIn.tap(all, "阿杰");
        // The second picker's result is passed to the first. The first must then finish, with the
        // picked user's AtUserBean under "atUserBean".
        shadowOf(pick2).receiveResult(shadowOf(pick2).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        assertTrue(pick2.isFinishing());
        assertEquals("阿杰", ((com.evtenix.peiwan.json.AtUserBean) shadowOf(pick2).getResultIntent().getSerializableExtra("atUserBean")).getNickName());
    }

    @Test
    public void blackListRemovesAUser() {
        MainActivityNewActivity main = ChatJobs.main();
        // the settings entry of the mine tab's menu (that menu is the mine tab's job)
        SettingActivityNew.startSetting(main, "0");
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);
        StandIn.tap(settings, "黑名单");
        BlackListActivity black = StandIn.next(BlackListActivity.class);
        StandIn.waitFor("blocked users", () -> StandIn.texts(black).contains("木木"));
        // Removing must send a request carrying to_user_id=100005. The row then goes away while
        // the list stays open.
        StandIn.expectRequest("to_user_id=100005", () -> StandIn.tap(black, "移除"));
        StandIn.waitFor("removed", () -> !StandIn.texts(black).contains("木木"));
        assertFalse(black.isFinishing());
    }
}
