/*
 * Opens four web pages and checks the address each web view loaded last: three from the mine tab
 * and wallet, and one as the dialog page a call uses. The config's addresses are blank here, so
 * every page loads only the query of uid and token appended to the address. loaded reads that
 * address from the web view's shadow.
 */
package com.evtenix.peiwan;

import android.content.Intent;
import android.webkit.WebView;

import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.DialogH5Activity;
import com.evtenix.peiwan.ui.InviteWebViewActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.ui.live.ChargeHistoryH5TabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web pages of the mine tab and the web dialog of a call: the data's blank addresses, with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static String loaded(android.app.Activity page) {
        // getLastLoadedUrl returns what the shadow recorded from loadUrl; the cast needs the page
        // to have a WebView with id web_view.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void helpInviteRecordsAndCallDialog() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        List<String> urls = new ArrayList<>();
        StandIn.tap(main, "帮助");
        // Each address is collected right after its page starts, so the list keeps the order help,
        // invite, records, call dialog.
        urls.add(loaded(StandIn.next(WebViewActivity.class)));
        StandIn.tap(main, R.id.mine_get_money_ll);
        urls.add(loaded(StandIn.next(InviteWebViewActivity.class)));
        StandIn.tap(main, R.id.mine_wallet_market_ll);
        // The records page is reached through the wallet page that the tap just before started.
        StandIn.tap(StandIn.next(com.evtenix.peiwan.ui.MyWallertActivity.class), "充值与消费记录");
        urls.add(loaded(StandIn.next(ChargeHistoryH5TabActivity.class)));
        // the call screen's lucky wheel: the turntable address of the config, in a page over the call
        Intent wheel = new Intent(main, DialogH5Activity.class)
                .putExtra("uri", ConfigModel.getInitData().getApp_h5().getTurntable_url());
        DialogH5Activity dialog = Robolectric.buildActivity(DialogH5Activity.class, wheel).setup().get();
        urls.add(loaded(dialog));
        // With a blank address, the loaded URL is just this query of uid 100001 and its token.
        String blank = "?uid=100001&token=tk100001standin";
        assertEquals("[" + blank + ", " + blank + ", " + blank + ", " + blank + "]", urls.toString());
        // The dialog page must be the one held in its static instance field.
        assertEquals(dialog, DialogH5Activity.instance);
    }
}
