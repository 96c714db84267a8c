/*
 * Drives the app's first launch end to end under Robolectric against the server StandIn starts
 * once per class. The splash screen loads its config and hands over to the phone page, then to the
 * code page, and a correct code lands on the main screen with the login flag set. A second test
 * opens the code page directly and checks that a wrong code leaves the user signed out with no new
 * screen started. The permissions are granted before the splash is built, because the splash moves
 * on to sign-in only once they are held.
 */
package com.evtenix.peiwan;

import android.Manifest;
import android.app.Application;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.BogoVoiceCodeLoginActivity;
import com.evtenix.peiwan.ui.BogoVoiceLoginSendCodeActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, sign-in by phone and code, the main screen, over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, so every test here talks to the same server.
        StandIn.server();
    }

    static void grantPermissions() {
        // Granted through the shadow application, so the splash finds storage and location already
        // held and never waits on a permission prompt.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void splashSignInMain() {
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the countdown of the config's open_app_time ends, the permissions are granted: sign-in
        android.widget.TextView bottom = splash.findViewById(R.id.splash_bottom_text);
        // A non-empty bottom text is taken as the sign that the config answer has arrived and been
        // applied.
        StandIn.waitFor("config", () -> bottom.getText().length() > 0);
        StandIn.print(splash);
        // Advances the main looper's clock by five seconds, so the countdown runs out without any
        // real waiting.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // StandIn.next picks up the activity that the countdown's end started.
        BogoVoiceCodeLoginActivity phonePage = StandIn.next(BogoVoiceCodeLoginActivity.class);
        ((EditText) phonePage.findViewById(R.id.et_mobile)).setText("13800000001");
        // Submitting the number is what opens the code page.
        phonePage.findViewById(R.id.btn_submit).performClick();
        BogoVoiceLoginSendCodeActivity codePage = StandIn.next(BogoVoiceLoginSendCodeActivity.class);
        ((EditText) codePage.findViewById(R.id.s_login_code_et)).setText(StandIn.code("13800000001"));
        // The code typed just above comes from StandIn.code for the same number, so it matches the
        // code the server issued.
        codePage.findViewById(R.id.s_login_submit_tv).performClick();
        MainActivityNewActivity main = StandIn.next(MainActivityNewActivity.class);
        // The login flag in the SaveData singleton is checked as well as the screen change, as the
        // proof of sign-in.
        assertTrue(SaveData.getInstance().isIsLogin());
        ViewPager pager = main.findViewById(R.id.vp);
        assertNotNull(pager);
        // The main pager must hold exactly five pages.
        assertEquals(5, pager.getAdapter().getCount());
        // leaving the app ends the main screen: its onDestroy runs through
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Under Robolectric, finish alone does not run the lifecycle, so pause, stop and destroy
        // are called by hand in the order the platform uses.
        main.finish();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnDestroy(main);
        assertTrue(main.isDestroyed());
    }

    @Test
    public void wrongCodeIsRefusedAndStaysOnTheCodePage() {
        // Built with the phone extra that the code page reads, which skips the splash and the
        // phone page.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                BogoVoiceLoginSendCodeActivity.class).putExtra("phone", "13800000001");
        BogoVoiceLoginSendCodeActivity codePage = Robolectric.buildActivity(BogoVoiceLoginSendCodeActivity.class, intent)
                .setup().get();
        ((EditText) codePage.findViewById(R.id.s_login_code_et)).setText("000000");
        codePage.findViewById(R.id.s_login_submit_tv).performClick();
        // the loading dialog closes on the server's answer
        StandIn.waitFor("the refusal", () -> StandIn.requested("login_api/login")
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // After the refusal the login flag must still be false.
        assertFalse(SaveData.getInstance().isIsLogin());
        // No activity may have been started, so the user stays on the code page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
