/*
 * Follows one post from the feed into RewardDynamicActivity as a signed-in user: its detail load,
 * a gift sent from the gift dialog, a like, a chat and the reward rank. Progress is measured by
 * counting dynamic_api/get_dynamic_detail requests. loads is taken before the gift, so the gift
 * and then the like must each raise the count by exactly one. The dialog tagged "gif" must be gone
 * after each reload.
 */
package com.evtenix.peiwan.dynamic;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicHeFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.RewardDynamicActivity;
import com.evtenix.peiwan.ui.RewardRankActivity;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A post's page from the feed's reward button: its text, a gift as reward, a like, a chat, and who rewarded it. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void detailLikeRewardAndRank() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        DynamicFragment feed = Posts.feed(main);
        // The feed's DynamicHeFragment list; its first row is post 401, as the detail request
        // check below shows.
        RecyclerView he = Posts.rows(Posts.fragment(feed.getChildFragmentManager(), DynamicHeFragment.class), 3);
        // the row's reward button opens the post with the gifts
        Posts.row(he, 0, R.id.ll_reply).performClick();
        RewardDynamicActivity post = StandIn.next(RewardDynamicActivity.class);
        assertTrue(StandIn.lastRequest("dynamic_api/get_dynamic_detail").contains("id=401"));
        TextView content = post.findViewById(R.id.reward_content_tv);
        StandIn.waitFor("the post", () -> content.getText().toString().equals("今晚和平精英四排，有人一起吗？"));
        StandIn.print(post);
        // The gift dialog appears as a fragment tagged "gif" and is polled for rather than
        // expected at once.
        StandIn.waitFor("the gifts", () -> post.getSupportFragmentManager().findFragmentByTag("gif") != null);
        DialogFragment gifts = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("gif");
        ViewPager pages = gifts.getDialog().findViewById(R.id.vpg_content);
        // Waits until the dialog's pager has a first page with at least one gift cell, then taps
        // the first cell to select it.
        StandIn.waitFor("gifts", () -> pages.getChildCount() > 0 && ((ViewGroup) pages.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(0).performClick();
        int loads = StandIn.count("dynamic_api/get_dynamic_detail");
        // Sending must post to_user_id 100004, the post id 401 and gift_id 1.
        gifts.getDialog().findViewById(R.id.btn_send).performClick();
        String sent = StandIn.lastRequest("gift_api/send_gift_giving");
        assertTrue(sent, sent.contains("to_user_id=100004") && sent.contains("id=401") && sent.contains("gift_id=1"));
        // Exactly one reload follows the gift, and the dialog is no longer attached.
        StandIn.waitFor("the post after the gift", () -> StandIn.count("dynamic_api/get_dynamic_detail") == loads + 1);
        assertNull(post.getSupportFragmentManager().findFragmentByTag("gif"));

        // a like reloads the post, and the gifts don't open again
        post.findViewById(R.id.reward_islike_iv).performClick();
        // Only requires that a like request was made; the returned text is not checked.
        StandIn.lastRequest("dynamic_api/like_dynamic");
        StandIn.waitFor("the post after the like", () -> StandIn.count("dynamic_api/get_dynamic_detail") == loads + 2);
        assertNull(post.getSupportFragmentManager().findFragmentByTag("gif"));

        // one tap on chat asks the server once and opens one chat (the rank below is the next screen)
        int chats = StandIn.count("user_api/private_chat");
        post.findViewById(R.id.item_tv_chat).performClick();
        StandIn.next(UnFollowUserChatActivity.class);
        // Keeps polling for half a second so that a second private_chat request would have time to
        // show up before the count is checked.
        long settled = System.currentTimeMillis() + 500;
        StandIn.waitFor("the tap's answers", () -> System.currentTimeMillis() > settled);
        assertEquals(chats + 1, StandIn.count("user_api/private_chat"));

        // reward_more_rl opens the rank for the same post, 401.
        post.findViewById(R.id.reward_more_rl).performClick();
        RewardRankActivity rank = StandIn.next(RewardRankActivity.class);
        assertTrue(StandIn.lastRequest("dynamic_api/get_reward_rank").contains("id=401"));
        StandIn.waitFor("givers", () -> StandIn.texts(rank).contains("星星"));
    }
}
