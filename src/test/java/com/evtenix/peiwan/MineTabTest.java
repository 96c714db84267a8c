/*
 * Drives a signed-in user to the mine tab through MineSteps.mineTab, which runs the splash start,
 * taps the tab and waits for the user center request and the menu, then checks what the tab shows
 * and where its entries lead. All taps go to the same main activity: each tap starts an intent,
 * and StandIn.next takes the oldest one from the application's queue, fails unless it names the
 * expected class, and builds that screen. Each tap that opens a screen must therefore be followed
 * by its next call, in order.
 */
package com.evtenix.peiwan;

import android.webkit.WebView;

import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.MyTaskActivity;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.ui.live.LevelH5TabActivity;
import com.evtenix.peiwan.ui.live.UserHomePagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the header and menu from the user center, the level, noble and task pages, the user's own page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The server has to be up and its address set before any activity is built; StandIn.server
     * starts it only once per JVM, so every class shares it.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void headerMenuAndPages() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        List<String> texts = StandIn.texts(main);
        // The list of texts is the failure message, so a miss shows everything the tab rendered.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小鹿", "ID100001", "3", "12")));
        // a player who is no talker: the level and order center entries, no guild
        assertTrue(texts.containsAll(Arrays.asList("等级", "我的订单", "接单中心", "认证", "任务", "装扮中心", "帮助")));
        assertFalse(texts.contains("主播工会"));
        // the header's shortcuts that the tab has no action for stay out: the menu carries them
        for (int id : new int[]{R.id.mine_my_order_ll, R.id.mine_order_market_ll, R.id.mine_attestation_ll,
                R.id.mine_task_ll, R.id.mine_clother_market_ll, R.id.mine_help_ll}) {
            // isShown is false when the view or any of its ancestors is hidden.
            assertFalse(main.findViewById(id).isShown());
        }

        StandIn.tap(main, "等级");
        WebViewActivity level = StandIn.next(WebViewActivity.class);
        // The level page's URL is compared as a whole and carries the signed-in user's uid and
        // token as its query.
        assertEquals("?uid=100001&token=tk100001standin",
                shadowOf((WebView) level.findViewById(R.id.web_view)).getLastLoadedUrl());
        StandIn.tap(main, R.id.mine_level_ll);
        LevelH5TabActivity levels = StandIn.next(LevelH5TabActivity.class);
        assertTrue(StandIn.texts(levels).containsAll(Arrays.asList("财富等级", "明星等级")));
        StandIn.tap(main, R.id.mine_nuble_ll);
        StandIn.next(WebViewActivity.class);
        StandIn.tap(main, "任务");
        MyTaskActivity tasks = StandIn.next(MyTaskActivity.class);
        // The task list comes from a request, so its first entry is waited for rather than checked
        // at once.
        StandIn.waitFor("tasks", () -> StandIn.texts(tasks).contains("每日签到"));

        // The header avatar opens the user's own home page.
        StandIn.tap(main, R.id.ming_icon);
        UserHomePagerActivity own = StandIn.next(UserHomePagerActivity.class);
        StandIn.waitFor("own page", () -> StandIn.texts(own).contains("深圳"));
        // On the user's own page the share row is shown and the follow button is hidden.
        assertTrue(own.findViewById(R.id.ll_share_with_ll).isShown());
        assertFalse(own.findViewById(R.id.follow_view).isShown());
    }
}
