/*
 * Drives the signed-in main screen through the posts feed in one ordered run, so each step relies
 * on the state the one before left behind. The he list must hold at least three rows; its first
 * row is liked, its third is deleted after a confirmation, and its first poster is then chatted
 * with. The she tab is loaded next, and finally the user's own page lists their own posts. Server
 * calls are checked through the text of the last request to each path, and started screens are
 * checked by class name only.
 */
package com.evtenix.peiwan.dynamic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.dynamic.fragment.DynamicMyFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicHeFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicSheFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.fragment.MainMineFragment;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.evtenix.peiwan.ui.live.UserHomePagerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The posts feed: its tabs, like, delete and chat, and one's own posts on one's page. */
@RunWith(RobolectricTestRunner.class)
public class PostsFeedTest {

    /**
     * Runs once before any test in the class, so every test shares what StandIn.server sets up.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void feedLikeDeleteChatAndMyPosts() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        DynamicFragment feed = Posts.feed(main);
        // Waits for at least three rows, because rows 0 and 2 are used below.
        RecyclerView he = Posts.rows(Posts.fragment(feed.getChildFragmentManager(), DynamicHeFragment.class), 3);
        assertTrue(StandIn.lastRequest("dynamic_api/get_dynamic_list").contains("type=he"));
        StandIn.print(main);

        Posts.row(he, 0, R.id.item_iv_like_count).performClick();
        StandIn.lastRequest("dynamic_api/like_dynamic");
        // Posts.row looks the row up again on each check, so the new text is still read if the row
        // has been rebound after the like.
        StandIn.waitFor("liked", () -> ((TextView) Posts.row(he, 0, R.id.item_iv_like_count)).getText().toString().equals("♥ 13"));

        // the signed-in user's own post (the third) may be deleted, after a confirmation
        assertTrue(Posts.row(he, 0, R.id.item_del).getVisibility() != View.VISIBLE);
        // Row 2 is used because its delete button is the visible one, unlike row 0's checked just
        // above.
        Posts.row(he, 2, R.id.item_del).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The id 403 ties the delete request to that third row.
        assertTrue(StandIn.lastRequest("dynamic_api/del_dynamic").contains("id=403"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) he.getAdapter();
        // After the delete two of the three rows remain, so row 0 below is still the first post.
        StandIn.waitFor("deleted", () -> adapter.getData().size() == 2);

        Posts.row(he, 0, R.id.item_tv_chat).performClick();
        assertTrue(StandIn.lastRequest("user_api/private_chat").contains("100004"));
        // Posts.started reads the intent of the next started screen, not a created activity, so
        // only its class name can be compared.
        assertEquals(UnFollowUserChatActivity.class.getName(), Posts.started().getComponent().getClassName());

        ((TabLayout) feed.getView().findViewById(R.id.tab)).getTabAt(2).view.performClick();
        // The tab at index 2 shows the she list, and one row is enough to show that it loaded.
        Posts.rows(Posts.fragment(feed.getChildFragmentManager(), DynamicSheFragment.class), 1);
        assertTrue(StandIn.lastRequest("dynamic_api/get_dynamic_list").contains("type=she"));

        // Index 4 of the bottom tab shows the page that holds MainMineFragment.
        Posts.tab(main, 4);
        Posts.fragment(main.getSupportFragmentManager(), MainMineFragment.class).getView().findViewById(R.id.ming_icon).performClick();
        UserHomePagerActivity page = StandIn.next(UserHomePagerActivity.class);
        ((TabLayout) page.findViewById(R.id.tab)).getTabAt(2).view.performClick();
        // On the user's own page, the tab at index 2 holds DynamicMyFragment.
        Posts.rows(Posts.fragment(page.getSupportFragmentManager(), DynamicMyFragment.class), 1);
        // The own-posts request is checked for the signed-in user's id, 100001.
        assertTrue(StandIn.lastRequest("dynamic_api/get_my_dynamic_list").contains("100001"));
        StandIn.print(page);
    }
}
