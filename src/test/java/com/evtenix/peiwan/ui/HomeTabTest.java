package com.evtenix.peiwan.ui;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.ui.fragment.HomeMakeFriendFragment;
import com.evtenix.peiwan.ui.fragment.MainHomeFragment;
import com.evtenix.peiwan.ui.live.LiveRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        StandIn.waitFor("rooms", () -> StandIn.texts(main).contains("阿杰的深夜电台"));
        StandIn.tap(main.getWindow().getDecorView(), "推荐");
        StandIn.waitFor("companions", () -> StandIn.texts(main).contains("服务:42人      31人推荐"));
        StandIn.tap(main.getWindow().getDecorView(), "交友");
        StandIn.tap(main.getWindow().getDecorView(), "阿杰的深夜电台");
        LiveRoomActivity room = StandIn.next(LiveRoomActivity.class);
        StandIn.waitFor("room", () -> StandIn.texts(room).contains("欢迎来到深夜电台，文明聊天，友好互动～"));
    }

    /** The followed tab asks for the games followed; a refused room list keeps the rooms shown and says why. */
    @Test
    public void followedGamesAndRefusedRooms() {
        int from = StandIn.server().size();
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        StandIn.waitFor("rooms", () -> StandIn.texts(main).contains("阿杰的深夜电台"));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(com.evtenix.peiwan.R.id.s_home_tab)).getTabAt(2).select();
        StandIn.waitFor("followed", () -> StandIn.requestedSince(from, "game_index_api/get_focus_game_list"));
        String server = AppConfig.MAIN_URL;
        try {
            AppConfig.MAIN_URL = server + "/refused";
            Fragment home = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MainHomeFragment).findFirst().get();
            HomeMakeFriendFragment rooms = (HomeMakeFriendFragment) home.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeMakeFriendFragment).findFirst().get();
            rooms.onRefresh();
            StandIn.waitFor("refused", () -> String.valueOf(StandIn.toast()).startsWith("no data for refused/"));
            assertTrue(StandIn.texts(main).contains("阿杰的深夜电台"));
        } finally {
            AppConfig.MAIN_URL = server;
        }
    }
}
