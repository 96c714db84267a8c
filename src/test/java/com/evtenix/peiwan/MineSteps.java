package com.evtenix.peiwan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Steps of the mine-tab jobs: the start of a signed-in user, taps by text, the requests since a mark. */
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
        int mark = mark();
        MainActivityNewActivity main = start(mobile);
        tap(main, "我的");
        StandIn.waitFor("user center", () -> since(mark, "user_api/get_user_center").size() > 0);
        StandIn.waitFor("menu", () -> find(main.getWindow().getDecorView(), "认证") != null);
        return main;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the last shown text (or the view that holds it and takes taps). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a view (ButterKnife's taps wait for the main looper between two taps). */
    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the toasts shown so far (the app's toasts bring their own views). */
    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                texts(toast.getView(), out);
            }
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static int mark() {
        return StandIn.server().size();
    }

    /** The parameters of the requests to the path seen since the mark. */
    static List<String> since(int mark, String pathEnd) {
        List<String> all = new ArrayList<>(StandIn.server());
        List<String> out = new ArrayList<>();
        for (String line : all.subList(mark, all.size())) {
            if (line.split(" ")[0].endsWith(pathEnd)) {
                out.add(line.substring(line.indexOf(' ') + 1));
            }
        }
        return out;
    }
}
