/*
 * Robolectric tests of how companion lists narrow as choices are made, read through the requests
 * they cause. The first test works in the companion tab: it picks a game from a dialog, a sex from
 * a popup, and a feature and a price in the filter popup. It then checks the list request carries
 * them all. The second test opens a game's own list from the home screen's game list. It sorts
 * from a popup, then filters in a right-hand drawer that it opens by drawing frames until the
 * drawer shows.
 */
package com.evtenix.peiwan.peiwan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.peiwan.activity.GameAccompanyActivity;
import com.evtenix.peiwan.peiwan.activity.MoreGamesActivity;
import com.evtenix.peiwan.peiwan.fragment.AccompanyFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Companions by game: the 陪玩 tab with its game, sex and filter choices; a game's list with sort and the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class CompanionListTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, which then read their requests through StandIn.mark
        // and StandIn.lastRequest.
        StandIn.server();
    }

    @Test
    public void accompanyTabNarrowsByGameSexAndFilter() {
        MainActivityNewActivity main = Ui.main("13800000001", 1);
        View tab = Ui.fragment(main, AccompanyFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.accompany_list_rv);
        // The unfiltered list has loaded before any choice is made.
        assertTrue(StandIn.texts(Ui.row(list, 2)).contains("木木"));
        // Marked before the game is chosen, so the filter-config request caused by that choice is
        // found too.
        int mark = StandIn.mark();
        StandIn.tap(tab.findViewById(R.id.game_accompany_only_ll));
        RecyclerView kinds = Ui.dialog().findViewById(R.id.more_games_rv);
        // The first game of the first group is sent as game_id=1.
        StandIn.tap(Ui.row((RecyclerView) Ui.row(kinds, 0).findViewById(R.id.more_games_class_rv), 0).findViewById(R.id.iv_child_rl));
        assertEquals("王者荣耀", Ui.text(tab, R.id.game_accompany_only_tv));
        assertTrue(StandIn.lastRequest(mark, "get_filter_config").contains("game_id=1"));
        StandIn.tap(tab.findViewById(R.id.game_accompany_sex_ll));
        // Row 2 of the sex popup gives the 只看女生 label and sex=2.
        Ui.tapRow((RecyclerView) Ui.popup().getContentView(), 2);
        assertEquals("只看女生", Ui.text(tab, R.id.game_accompany_sex_tv));
        StandIn.tap(tab.findViewById(R.id.game_accompany_filter_ll));
        View filter = Ui.popup().getContentView();
        RecyclerView groups = filter.findViewById(R.id.publish_information_rv);
        // Chip 2 of the first feature group is sent as "other=王者,". Price row 1 becomes
        // min_price=30 and max_price=60.
        Ui.tapRow((RecyclerView) Ui.row(groups, 0).findViewById(R.id.publish_information_class_rv), 2);
        Ui.tapRow((RecyclerView) filter.findViewById(R.id.publish_information_foot_rv), 1);
        StandIn.tap(filter.findViewById(R.id.filter_look_tv));
        String asked = StandIn.lastRequest(mark, "get_accompany_list");
        // Each of these must appear in the last list request. page=1 shows that applying a filter
        // starts again from the first page.
        for (String part : new String[]{"page=1", "sex=2", "game_id=1", "min_price=30", "max_price=60", "other=王者,"}) {
            assertTrue(asked, asked.contains(part));
        }
    }

    @Test
    public void gameListSortsAndFiltersInTheDrawer() {
        MainActivityNewActivity main = Ui.main("13800000001", 2);
        StandIn.tap(main.findViewById(R.id.s_home_all_games));
        MoreGamesActivity games = StandIn.next(MoreGamesActivity.class);
        RecyclerView kinds = games.findViewById(R.id.rv_content_list);
        // Row 1 of the first group's inner game list is the game later sent as game_id=2.
        StandIn.tap(Ui.row((RecyclerView) Ui.row(kinds, 0).findViewById(R.id.more_games_class_rv), 1).findViewById(R.id.iv_child_rl));
        GameAccompanyActivity game = StandIn.next(GameAccompanyActivity.class);
        int mark = StandIn.mark();
        assertTrue(StandIn.texts(Ui.row((RecyclerView) game.findViewById(R.id.accompany_list_rv), 1)).contains("橘子"));
        StandIn.tap(game.findViewById(R.id.game_accompany_only_tv));
        // Row 1 of the sort popup is sent as sort=1.
        Ui.tapRow((RecyclerView) Ui.popup().getContentView(), 1);
        assertTrue(StandIn.lastRequest(mark, "game_index_api/recommend").contains("sort=1"));
        StandIn.tap(game.findViewById(R.id.game_accompany_filter_tv));
        DrawerLayout drawer = game.findViewById(R.id.drawer_layout);
        View panel = game.findViewById(R.id.fg_right_menu);
        // the drawer slides in as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20 && !drawer.isDrawerVisible(Gravity.RIGHT); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            game.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerVisible(Gravity.RIGHT));
        RecyclerView groups = panel.findViewById(R.id.publish_information_rv);
        // Chip 0 of the second feature group becomes features=打野, and price row 0 becomes
        // consumption=10-30. The sort=1 chosen earlier is still sent.
        Ui.tapRow((RecyclerView) Ui.row(groups, 1).findViewById(R.id.publish_information_class_rv), 0);
        Ui.tapRow((RecyclerView) panel.findViewById(R.id.publish_information_foot_rv), 0);
        StandIn.tap(panel.findViewById(R.id.filter_look_tv));
        String asked = StandIn.lastRequest(mark, "game_index_api/recommend");
        for (String part : new String[]{"game_id=2", "page=1", "sort=1", "features=打野", "consumption=10-30"}) {
            assertTrue(asked, asked.contains(part));
        }
        // Applying the filter closes the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }
}
