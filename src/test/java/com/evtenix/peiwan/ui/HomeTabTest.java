/*
 * Signs in and drives the home tab's pager. The first test waits for the room grid, switches to 推荐
 * to load companions, and enters a room. The second checks that the followed tab asks for the
 * followed games, then points AppConfig.MAIN_URL at a /refused path and refreshes the rooms; the
 * URL is put back in finally because it is a static field that later tests read. The third plays a
 * card's voice clip, checks that pausing the home screen stops it, and opens skill pages from two
 * tabs. StandIn.waitFor is used wherever the text comes from a server answer rather than from
 * layout.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.adapter.FragAdapter;
import com.evtenix.peiwan.peiwan.activity.AccompanySkillDetailActivity;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.ui.fragment.HomeMakeFriendFragment;
import com.evtenix.peiwan.ui.fragment.MainHomeFragment;
import com.evtenix.peiwan.ui.live.LiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab: the voice-room grid and the companions of the game types, over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void roomsAndCompanionsThenEnterRoom() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        // The room name comes from the server's room list.
        StandIn.waitFor("rooms", () -> StandIn.texts(main).contains("阿杰的深夜电台"));
        StandIn.tap(main.getWindow().getDecorView(), "推荐");
        // Must match the whole composed text, including its run of spaces.
        StandIn.waitFor("companions", () -> StandIn.texts(main).contains("服务:42人      31人推荐"));
        // Goes back to 交友, where the room grid is, so the room name can be tapped.
        StandIn.tap(main.getWindow().getDecorView(), "交友");
        StandIn.tap(main.getWindow().getDecorView(), "阿杰的深夜电台");
        LiveRoomActivity room = StandIn.next(LiveRoomActivity.class);
        StandIn.waitFor("room", () -> StandIn.texts(room).contains("欢迎来到深夜电台，文明聊天，友好互动～"));
    }

    /** The followed tab asks for the games followed; a refused room list keeps the rooms shown and says why. */
    @Test
    public void followedGamesAndRefusedRooms() {
        // The count taken here is where this test's requests start, for requestedSince below.
        int from = StandIn.server().size();
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        StandIn.waitFor("rooms", () -> StandIn.texts(main).contains("阿杰的深夜电台"));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(com.evtenix.peiwan.R.id.s_home_tab)).getTabAt(2).select();
        StandIn.waitFor("followed", () -> StandIn.requestedSince(from, "game_index_api/get_focus_game_list"));
        String server = AppConfig.MAIN_URL;
        try {
            // Every request from here on goes under /refused, and the answer leads to a toast
            // starting with "no data for refused/".
            AppConfig.MAIN_URL = server + "/refused";
            Fragment home = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MainHomeFragment).findFirst().get();
            // The room list fragment is a child of MainHomeFragment, not one of the activity's own
            // fragments.
            HomeMakeFriendFragment rooms = (HomeMakeFriendFragment) home.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeMakeFriendFragment).findFirst().get();
            rooms.onRefresh();
            StandIn.waitFor("refused", () -> String.valueOf(StandIn.toast()).startsWith("no data for refused/"));
            // The rooms loaded before the refusal are still shown.
            assertTrue(StandIn.texts(main).contains("阿杰的深夜电台"));
        } finally {
            AppConfig.MAIN_URL = server;
        }
    }

    /** A card on 推荐 and one on 关注 open their companion's skill page; a card's voice clip plays. */
    @Test
    public void cardsOpenSkillPagesAndClipPlays() {
        // Gives every media source a default MediaInfo, so ShadowMediaPlayer can prepare the
        // clip's source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivityNewActivity main = StandIn.signedInMain("13800000003");
        StandIn.tap(main.getWindow().getDecorView(), "推荐");
        StandIn.waitFor("companions", () -> StandIn.texts(main).contains("木木"));
        // Tapping the clip's duration label plays the clip, and while it plays the card shows ■.
        StandIn.tap(main.getWindow().getDecorView(), "7”");
        StandIn.waitFor("clip playing", () -> StandIn.texts(main).contains("■"));
        StandIn.tap(main.getWindow().getDecorView(), "木木");
        AccompanySkillDetailActivity skill = StandIn.next(AccompanySkillDetailActivity.class);
        StandIn.waitFor("木木's skill", () -> StandIn.texts(skill).contains("讲解细致，会玩中单"));
        assertTrue(StandIn.texts(skill).contains("木木"));
        // the skill page covers the home tab, which is paused: the clip stops
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertFalse(StandIn.texts(main).contains("■"));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(com.evtenix.peiwan.R.id.s_home_tab)).getTabAt(2).select();
        // The followed page's view comes from the pager's adapter, and searching only that view
        // keeps a 小鹿 on another page from matching.
        View followed = ((FragAdapter) ((ViewPager) main.findViewById(com.evtenix.peiwan.R.id.s_home_vp)).getAdapter()).getItem(2).getView();
        StandIn.waitFor("followed", () -> StandIn.texts(followed).contains("小鹿"));
        StandIn.tap(followed, "小鹿");
        AccompanySkillDetailActivity followedSkill = StandIn.next(AccompanySkillDetailActivity.class);
        StandIn.waitFor("小鹿's skill", () -> StandIn.texts(followedSkill).contains("带飞了，下次还来"));
        assertTrue(StandIn.texts(followedSkill).contains("小鹿"));
    }
}
