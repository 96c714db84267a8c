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
        MainActivityNewActivity main = MineSteps.mineTab(mobile);
        MineSteps.click(main, R.id.click_follow);
        CuckooFollowAndFansActivity follows = StandIn.next(CuckooFollowAndFansActivity.class);
        StandIn.waitFor("follows", () -> MineSteps.find(follows.getWindow().getDecorView(), "阿杰") != null);
        MineSteps.tap(follows, "阿杰");
        UserHomePagerActivity page = StandIn.next(UserHomePagerActivity.class);
        StandIn.waitFor("page", () -> StandIn.texts(page).contains("杭州"));
        return page;
    }

    /** Opens the chat from the page and the gift panel in it. */
    static UnFollowUserChatActivity giftPanel(UserHomePagerActivity page) {
        MineSteps.click(page, R.id.ll_chat_with_ll);
        UnFollowUserChatActivity chat = StandIn.next(UnFollowUserChatActivity.class);
        assertTrue(StandIn.texts(chat).contains("阿杰"));
        MineSteps.tap(chat, "+");
        MineSteps.tap(chat, "礼物");
        StandIn.waitFor("gift panel", () -> ShadowDialog.getLatestDialog() != null
                && MineSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰") != null);
        return chat;
    }

    @Test
    public void followReportBlockChatAndGift() {
        UserHomePagerActivity page = followedUserPage("13800000001");
        int mark = MineSteps.mark();
        MineSteps.click(page, R.id.follow_view);
        StandIn.waitFor("unfollowed", () -> MineSteps.toasts().contains("已取消关注"));
        assertEquals(1, MineSteps.since(mark, "user_api/follow_user").size());

        MineSteps.click(page, R.id.float_meun);
        MineSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.w_share_report));
        ReportNewActivity report = StandIn.next(ReportNewActivity.class);
        StandIn.waitFor("reasons", () -> StandIn.texts(report).contains("诈骗"));
        MineSteps.tap(report, "诈骗");
        MineSteps.click(report, R.id.submit_report_info_tv);
        StandIn.waitFor("reported", report::isFinishing);
        assertEquals("[{to_user_id=100002, type=3, uid=100001, token=tk100001standin}]", MineSteps.since(mark, "user_api/report").toString());

        MineSteps.click(page, R.id.float_meun);
        Dialog menu = ShadowDialog.getLatestDialog();
        MineSteps.click(menu.findViewById(R.id.w_share_black));
        StandIn.waitFor("blocked", () -> MineSteps.since(mark, "user_api/black_user").size() == 1);
        assertTrue(MineSteps.since(mark, "user_api/black_user").get(0).contains("to_user_id=100002"));

        giftPanel(page);
        MineSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.vpg_content), "玫瑰");
        MineSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        StandIn.waitFor("gift sent", () -> MineSteps.since(mark, "deal_api/send_gift").size() == 1);
        assertTrue(MineSteps.since(mark, "deal_api/send_gift").get(0).contains("to_user_id=100002, gift_id=1,"));
    }

    @Test
    public void aReportNeedsAReason() {
        StandIn.signedInMain("13800000001");
        ReportNewActivity report = Robolectric.buildActivity(ReportNewActivity.class,
                new Intent().putExtra("REPORT_USER_ID", "100002")).setup().get();
        StandIn.waitFor("reasons", () -> StandIn.texts(report).contains("诈骗"));
        int mark = MineSteps.mark();
        MineSteps.click(report, R.id.submit_report_info_tv);
        assertTrue(MineSteps.toasts().contains("请选择举报类型"));
        assertFalse(report.isFinishing());
        assertTrue(MineSteps.since(mark, "user_api/report").isEmpty());
    }
}
