/*
 * Robolectric tests of the filter rules in both places where filters appear. The companion tab's
 * filter is refused until a game is chosen, can add the user's city, and on reset sends empty
 * values while keeping the game. The tab's price choice also holds when the next page is loaded.
 * The game list's drawer, in an activity built here with a game made in code, sends empty features
 * and price after reset and keeps them empty when applied again.
 */
package com.evtenix.peiwan.peiwan;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.peiwan.activity.GameAccompanyActivity;
import com.evtenix.peiwan.peiwan.fragment.AccompanyFragment;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The filter rules: the 陪玩 tab filters only within a game, by the city it is in, and resets; the drawer resets. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, which then read their requests through StandIn.mark
        // and StandIn.lastRequest.
        StandIn.server();
    }

    @Test
    public void tabFilterNeedsAGameTakesTheCityAndResets() {
        MainActivityNewActivity main = Ui.main("13800000001", 1);
        View tab = Ui.fragment(main, AccompanyFragment.class).getView();
        StandIn.tap(tab.findViewById(R.id.game_accompany_filter_ll));
        // With no game chosen the filter is refused with a toast and no popup opens.
        assertEquals("筛选功能需要先选择游戏分类", StandIn.toast());
        assertNull(Ui.popup());

        StandIn.tap(tab.findViewById(R.id.game_accompany_only_ll));
        RecyclerView kinds = Ui.dialog().findViewById(R.id.more_games_rv);
        // The first game of the second group is sent as game_id=3.
        StandIn.tap(Ui.row((RecyclerView) Ui.row(kinds, 1).findViewById(R.id.more_games_class_rv), 0).findViewById(R.id.iv_child_rl));
        int mark = StandIn.mark();
        StandIn.tap(tab.findViewById(R.id.game_accompany_filter_ll));
        View filter = Ui.popup().getContentView();
        Ui.row((RecyclerView) filter.findViewById(R.id.publish_information_rv), 0);
        // The location title adds the city to the request, here city=北京. With no feature chosen,
        // other is sent as ",, ".
        StandIn.tap(filter.findViewById(R.id.publish_information_location_title_tv));
        StandIn.tap(filter.findViewById(R.id.filter_look_tv));
        String near = StandIn.lastRequest(mark, "get_accompany_list");
        assertTrue(near, near.contains("game_id=3") && near.contains("city=北京") && near.contains("other=,, "));

        mark = StandIn.mark();
        StandIn.tap(tab.findViewById(R.id.game_accompany_filter_ll));
        // Reset sends city, prices and other empty but keeps game_id=3, and asks again for that
        // game's filter config.
        StandIn.tap(Ui.popup().getContentView().findViewById(R.id.filter_ralase_tv));
        String all = StandIn.lastRequest(mark, "get_accompany_list");
        assertTrue(all, all.contains("game_id=3, city=, min_price=, max_price=, other=, uid"));
        assertTrue(StandIn.lastRequest(mark, "get_filter_config").contains("game_id=3"));
    }

    @Test
    public void aPriceWithoutFeaturesHoldsForLaterPages() {
        // this user's game has one feature group, so a filter of price alone sends no feature key
        MainActivityNewActivity main = Ui.main("13800000004", 1);
        AccompanyFragment fragment = Ui.fragment(main, AccompanyFragment.class);
        View tab = fragment.getView();
        StandIn.tap(tab.findViewById(R.id.game_accompany_only_ll));
        RecyclerView kinds = Ui.dialog().findViewById(R.id.more_games_rv);
        StandIn.tap(Ui.row((RecyclerView) Ui.row(kinds, 0).findViewById(R.id.more_games_class_rv), 0).findViewById(R.id.iv_child_rl));
        StandIn.tap(tab.findViewById(R.id.game_accompany_filter_ll));
        View filter = Ui.popup().getContentView();
        // Price row 1 gives min_price=30 and max_price=60.
        Ui.tapRow((RecyclerView) filter.findViewById(R.id.publish_information_foot_rv), 1);
        StandIn.tap(filter.findViewById(R.id.filter_look_tv));
        // Marked after the filter is applied, so the next lastRequest is the page-2 request alone.
        int mark = StandIn.mark();
        // Called directly, as the list would when scrolled to its end. The page-2 request must
        // still carry the price.
        fragment.onLoadMoreRequested();
        StandIn.settle();
        String next = StandIn.lastRequest(mark, "get_accompany_list");
        assertTrue(next, next.contains("page=2") && next.contains("min_price=30") && next.contains("max_price=60"));
    }

    @Test
    public void drawerResetClearsTheChoices() {
        // The game is built in code and passed as the "game" extra, so the list opens without
        // going through the game picker.
        GameBeanX game = new GameBeanX();
        game.setId("1");
        game.setName("王者荣耀");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameAccompanyActivity.class).putExtra("game", game);
        GameAccompanyActivity list = Robolectric.buildActivity(GameAccompanyActivity.class, intent).setup().get();
        View panel = list.findViewById(R.id.fg_right_menu);
        RecyclerView chips = Ui.row((RecyclerView) panel.findViewById(R.id.publish_information_rv), 0).findViewById(R.id.publish_information_class_rv);
        // Chip 1 of the first group and price row 2 are sent as "features=星耀, consumption=60以上".
        Ui.tapRow(chips, 1);
        Ui.tapRow((RecyclerView) panel.findViewById(R.id.publish_information_foot_rv), 2);
        int mark = StandIn.mark();
        StandIn.tap(panel.findViewById(R.id.filter_look_tv));
        assertTrue(StandIn.lastRequest(mark, "recommend").contains("features=星耀, consumption=60以上"));
        mark = StandIn.mark();
        // Reset sends features and consumption empty.
        StandIn.tap(panel.findViewById(R.id.filter_ralase_tv));
        assertTrue(StandIn.lastRequest(mark, "recommend").contains("features=, consumption=, uid"));
        mark = StandIn.mark();
        // Applying again after reset sends them empty as well, so the reset also cleared the
        // choices on the panel.
        StandIn.tap(panel.findViewById(R.id.filter_look_tv));
        assertTrue(StandIn.lastRequest(mark, "recommend").contains("features=, consumption=, uid"));
    }
}
