package com.evtenix.peiwan.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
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
        StandIn.print(main);
        StandIn.tap(main.getWindow().getDecorView(), "推荐");
        StandIn.waitFor("companions", () -> StandIn.texts(main).contains("木木"));
        StandIn.tap(main.getWindow().getDecorView(), "交友");
        StandIn.tap(main.getWindow().getDecorView(), "阿杰的深夜电台");
        LiveRoomActivity room = StandIn.next(LiveRoomActivity.class);
        StandIn.waitFor("room", () -> StandIn.texts(room).contains("阿杰的深夜电台"));
    }
}
