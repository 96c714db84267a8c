/*
 * Opens the first post of the he list, waits for its detail request and for the text 橘子 on its
 * page, then works the share sheet from the post's menu button. A tap on the w_share_wechat entry
 * is checked through the share request's type. The block entry must be gone, and the report entry
 * must start ReportNewActivity with user id 100004 and close the sheet.
 */
package com.evtenix.peiwan.dynamic;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicHeFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.ReportNewActivity;
import com.evtenix.peiwan.ui.RewardDynamicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing a post from its page: the share sheet, a finished share told to the server, and reporting the poster. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void shareSheetOfAPost() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        DynamicFragment feed = Posts.feed(main);
        RecyclerView he = Posts.rows(Posts.fragment(feed.getChildFragmentManager(), DynamicHeFragment.class), 3);
        // A tap on the whole row, not on a button inside it, opens the post's page.
        he.findViewHolderForAdapterPosition(0).itemView.performClick();
        RewardDynamicActivity post = StandIn.next(RewardDynamicActivity.class);
        // Both the detail request and the text are needed, since the text can show only after the
        // answer has been drawn.
        StandIn.waitFor("the post", () -> StandIn.requested("dynamic_api/get_dynamic_detail")
                && StandIn.texts(post).contains("橘子"));

        post.findViewById(R.id.spot_iv).performClick();
        // The sheet is the newest dialog after the menu button is tapped.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.w_share_report).getVisibility());
        sheet.findViewById(R.id.w_share_wechat).performClick();
        // This entry's share is reported to the server with type=2.
        assertTrue(StandIn.lastRequest("user_api/share").contains("type=2"));

        assertEquals("a post's sheet has no block button", View.GONE, sheet.findViewById(R.id.w_share_black).getVisibility());
        sheet.findViewById(R.id.w_share_report).performClick();
        android.content.Intent report = Posts.started();
        assertEquals(ReportNewActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the poster's id 100004 in the REPORT_USER_ID extra.
        assertEquals("100004", report.getStringExtra("REPORT_USER_ID"));
        assertFalse(sheet.isShowing());
    }
}
