/*
 * Walks to another user's profile page through the mine tab's follow list and checks that page's
 * actions by the requests the server recorded. followedUserPage and giftPanel are shared steps,
 * and WalletRulesTest calls them too. The main test takes one mark and then asks StandIn.since for
 * the requests each action sent after it, so requests from sign-in and page loading don't count.
 * The last test builds the report page directly and checks that a report with no reason is refused
 * before anything is sent.
 */
package com.evtenix.peiwan;

import android.app.Dialog;
import android.content.Intent;

import com.evtenix.peiwan.ui.CuckooFollowAndFansActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.ReportNewActivity;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.evtenix.peiwan.ui.live.UserHomePagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Another user's page, reached from the follow list: follow, report, block, chat and a gift; a report's reason. */
@RunWith(RobolectricTestRunner.class)
public class UserHomePageTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** 阿杰's page, opened from the mine tab's follow list. */
    static UserHomePagerActivity followedUserPage(String mobile) {
        // MineSteps.mineTab opens the mine tab for the account of the given number, so the follow
        // list belongs to that account.
        MainActivityNewActivity main = MineSteps.mineTab(mobile);
        StandIn.tap(main, R.id.click_follow);
        CuckooFollowAndFansActivity follows = StandIn.next(CuckooFollowAndFansActivity.class);
        // The list fills in asynchronously, so the test waits for the followed user's name to
        // appear before tapping it.
        StandIn.waitFor("follows", () -> StandIn.find(follows.getWindow().getDecorView(), "阿杰") != null);
        StandIn.tap(follows, "阿杰");
        UserHomePagerActivity page = StandIn.next(UserHomePagerActivity.class);
        // The page counts as loaded once the user's city text shows.
        StandIn.waitFor("page", () -> StandIn.texts(page).contains("杭州"));
        return page;
    }

    /** Opens the chat from the page and the gift panel in it. */
    static UnFollowUserChatActivity giftPanel(UserHomePagerActivity page) {
        StandIn.tap(page, R.id.ll_chat_with_ll);
        UnFollowUserChatActivity chat = StandIn.next(UnFollowUserChatActivity.class);
        // The chat must carry the same user's name, which shows the page passed its user on.
        assertTrue(StandIn.texts(chat).contains("阿杰"));
        // The plus button opens the extra actions, where the gift entry sits.
        StandIn.tap(chat, "+");
        StandIn.tap(chat, "礼物");
        // The gift panel is a dialog, and it counts as ready once a gift item appears in its
        // window.
        StandIn.waitFor("gift panel", () -> ShadowDialog.getLatestDialog() != null
                && StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰") != null);
        return chat;
    }

    @Test
    public void followReportBlockChatAndGift() {
        UserHomePagerActivity page = followedUserPage("13800000001");
        // Every request check below counts from this mark.
        int mark = StandIn.mark();
        // The user starts out followed, so this tap unfollows, and exactly one follow request must
        // be sent.
        StandIn.tap(page, R.id.follow_view);
        StandIn.waitFor("unfollowed", () -> StandIn.toasts().contains("已取消关注"));
        assertEquals(1, StandIn.since(mark, "user_api/follow_user").size());

        StandIn.tap(page, R.id.float_meun);
        // The report entry sits in the menu dialog that the float menu tap just opened.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.w_share_report));
        ReportNewActivity report = StandIn.next(ReportNewActivity.class);
        StandIn.waitFor("reasons", () -> StandIn.texts(report).contains("诈骗"));
        StandIn.tap(report, "诈骗");
        StandIn.tap(report, R.id.submit_report_info_tv);
        StandIn.waitFor("reported", report::isFinishing);
        // The single report request carries the page user's id, the type of the chosen reason, and
        // the signed-in user's uid and token.
        assertEquals("[{to_user_id=100002, type=3, uid=100001, token=tk100001standin}]", StandIn.since(mark, "user_api/report").toString());

        StandIn.tap(page, R.id.float_meun);
        // The menu is opened again, and its dialog is held before the block entry is tapped.
        Dialog menu = ShadowDialog.getLatestDialog();
        StandIn.tap(menu.findViewById(R.id.w_share_black));
        // Blocking changes no screen, so the test waits for its request instead.
        StandIn.waitFor("blocked", () -> StandIn.since(mark, "user_api/black_user").size() == 1);
        assertTrue(StandIn.since(mark, "user_api/black_user").get(0).contains("to_user_id=100002"));

        // The gift panel is opened from the same page, after the unfollow and the block.
        giftPanel(page);
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vpg_content), "玫瑰");
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        StandIn.waitFor("gift sent", () -> StandIn.since(mark, "deal_api/send_gift").size() == 1);
        // The gift request must name the page's user and gift id 1.
        assertTrue(StandIn.since(mark, "deal_api/send_gift").get(0).contains("to_user_id=100002, gift_id=1,"));
    }

    @Test
    public void aReportNeedsAReason() {
        // A signed-in session is set up before the report page is built directly with the reported
        // user's id.
        StandIn.signedInMain("13800000001");
        ReportNewActivity report = Robolectric.buildActivity(ReportNewActivity.class,
                new Intent().putExtra("REPORT_USER_ID", "100002")).setup().get();
        StandIn.waitFor("reasons", () -> StandIn.texts(report).contains("诈骗"));
        int mark = StandIn.mark();
        // Submitting with no reason chosen must raise a toast, keep the page open and send no
        // report request.
        StandIn.tap(report, R.id.submit_report_info_tv);
        assertTrue(StandIn.toasts().contains("请选择举报类型"));
        assertFalse(report.isFinishing());
        assertTrue(StandIn.since(mark, "user_api/report").isEmpty());
    }
}
