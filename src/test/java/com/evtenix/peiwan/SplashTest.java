/*
 * Tests the splash screen's rules: the countdown taken from the config and the skip button,
 * routing a signed-in user to the main screen, a permission denial, and a config request that
 * fails or is refused. Time is moved with ShadowLooper.idleMainLooper, which runs the main
 * looper's timers, and started screens are read from the application's intent queue, where each
 * read takes one entry. AppConfig.MAIN_URL is static and shared by every test of the class; one
 * test points it elsewhere, so the value seen when the test instance is made is kept and put back
 * after each test. The config answer is detected by the bottom text becoming non-empty.
 */
package com.evtenix.peiwan;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.SplashActivity;
import com.evtenix.peiwan.dialog.PremissionDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's rules: config answer, countdown and skip, permissions, routing. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * JUnit makes a new instance for each test, so this holds the server address as it was before
     * the test began.
     */
    private final String serverUrl = AppConfig.MAIN_URL;

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @After
    public void restoreServer() {
        // Without this reset, a failing test would leave the next tests of the sandbox aimed at
        // the unreachable or refusing address.
        AppConfig.MAIN_URL = serverUrl;
    }

    private static ActivityController<SplashActivity> splashWithConfig() {
        // setup runs create, start and resume, so the config request is already under way when the
        // wait starts.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView bottom = splash.get().findViewById(R.id.splash_bottom_text);
        StandIn.waitFor("config", () -> bottom.getText().length() > 0);
        return splash;
    }

    /**
     * Reading takes the intent out of the queue; null means no screen was started since the last
     * read.
     */
    private static Object nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void countdownShowsSecondsAndSkipOpensSignIn() {
        // Granting the permissions first keeps the splash from asking for them, so the countdown
        // can end in routing.
        StartTest.grantPermissions();
        SplashActivity splash = splashWithConfig().get();
        TextView time = splash.findViewById(R.id.time_text);
        // three seconds from the config, shown in whole seconds left, one less each second
        int first = Integer.parseInt(time.getText().toString());
        // A tick may already have passed while waiting for the config, so 3 or 2 is accepted; with
        // 3, one second later the text must read 2.
        assertTrue(first == 3 || first == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(String.valueOf(first - 1), time.getText().toString());
        // Nothing is routed while the countdown still runs.
        assertNull(nextStarted());
        splash.findViewById(R.id.text_timebtn).performClick();
        StandIn.next(com.evtenix.peiwan.ui.BogoVoiceCodeLoginActivity.class);
        // Skipping routes a user who is not signed in to sign-in and finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUserGoesToMainScreen() {
        // Only the sign-in is saved and the IM login made; no main screen is built, so the splash
        // must open it.
        StandIn.signIn("13800000002");
        StartTest.grantPermissions();
        splashWithConfig();
        // Five seconds outlast the three-second countdown.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        StandIn.next(MainActivityNewActivity.class);
    }

    @Test
    public void deniedPermissionKeepsSplashAndAskingAgainShowsTheExplanation() {
        // No permissions are granted here, so after the countdown the splash asks the system for
        // them.
        ActivityController<SplashActivity> controller = splashWithConfig();
        SplashActivity splash = controller.get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // the system is asked for what is not granted yet, and the user denies it
        android.content.Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records the permission request as a started intent with this action and the
        // names asked for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] results = new int[asked.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Fragment fragment = splash.getFragmentManager().findFragmentByTag("EasyPermission");
        // Robolectric does not answer the request, so every asked permission is fed back as denied
        // to the fragment that asked.
        fragment.onRequestPermissionsResult(0x5e9, asked, results);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        // back from the settings page: after a denial the flow stops and explains instead of asking again
        controller.pause().resume();
        // Pausing and resuming stands for coming back from the settings page, where the flow shows
        // its explanation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PremissionDialog && dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void failedOrRefusedConfigKeepsSplash() throws Exception {
        // nobody listens on this loopback port: the request fails
        AppConfig.MAIN_URL = "http://127.0.0.1:1";
        ActivityController<SplashActivity> failing = Robolectric.buildActivity(SplashActivity.class).setup();
        // The failure comes back on an OkHttp thread, so the looper is idled, real time is given
        // for the failure to arrive, and the looper is idled again to run its callback.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(nextStarted());
        TextView bottom = failing.get().findViewById(R.id.splash_bottom_text);
        // The config never loaded, so the bottom text stays empty and nothing is routed.
        assertEquals("", bottom.getText().toString());
        // the request is asked again each second, so once the server answers the config loads
        AppConfig.MAIN_URL = serverUrl;
        // Each pass moves the clock one second, letting the retry timer fire until the restored
        // server answers.
        StandIn.waitFor("the retry", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return bottom.getText().length() > 0;
        });
        // The first splash is torn down so its timers and callbacks do not mix with the refused
        // case.
        failing.pause().stop().destroy();

        // a server that answers the config with code 0
        File data = Files.createTempDirectory("refused").toFile();
        // The config answer is written as a file at the config request's path, inside the
        // directory handed to the refusing server.
        File config = new File(data, "mapi/public/index.php/api/config_api/get_config.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "{\"code\":0,\"msg\":\"维护中\"}".getBytes(StandardCharsets.UTF_8));
        // Started on port 0, its real address read back through getBaseUrl.
        StandInServer refusing = StandInServer.start(0, data, new File(data, "uploads"), System.out);
        try {
            AppConfig.MAIN_URL = refusing.getBaseUrl();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The server must have seen the request before the looper is idled to run the answer
            // and the countdown.
            StandIn.waitFor("the refusal", () -> refusing.getRequests().size() > 0);
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            splash.findViewById(R.id.text_timebtn).performClick();
            // With a refused config even the skip button opens nothing.
            assertNull(nextStarted());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            refusing.stop();
        }
    }
}
