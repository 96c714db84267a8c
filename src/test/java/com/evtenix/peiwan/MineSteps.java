package com.evtenix.peiwan;

import android.widget.TextView;

import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Steps of the mine-tab jobs: the start of a signed-in user and the mine tab. */
final class MineSteps {

    private MineSteps() {
    }

    /** The program's start for a signed-in user: the splash loads the config, its countdown ends on the main screen. */
    static MainActivityNewActivity start(String mobile) {
        StandIn.signedInMain(mobile).finish();
        StartTest.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView bottom = splash.findViewById(R.id.splash_bottom_text);
        StandIn.waitFor("config", () -> bottom.getText().length() > 0);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return StandIn.next(MainActivityNewActivity.class);
    }

    /** The main screen's mine tab, tapped, with the user center loaded. */
    static MainActivityNewActivity mineTab(String mobile) {
        int mark = StandIn.mark();
        MainActivityNewActivity main = start(mobile);
        StandIn.tap(main, "我的");
        StandIn.waitFor("user center", () -> StandIn.since(mark, "user_api/get_user_center").size() > 0);
        StandIn.waitFor("menu", () -> StandIn.find(main.getWindow().getDecorView(), "认证") != null);
        return main;
    }
}
