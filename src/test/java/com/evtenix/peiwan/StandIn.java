package com.evtenix.peiwan;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test and start helpers: the stand-in server (one per JVM, its address in the app's server setting
 * {@code peiwan.server}), waiting on the main looper, and the texts a screen shows.
 */
public final class StandIn {

    private StandIn() {
    }

    private static final List<Activity> alive = new ArrayList<>();
    private static android.app.Application tracked;

    /**
     * Ends the screens that an earlier test of this JVM left open (Robolectric destroys none), so that
     * they no longer take the app's events and IM messages; then tracks the screens of this test.
     */
    public static synchronized void isolate() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == tracked) {
            return;
        }
        for (Activity old : new ArrayList<>(alive)) {
            try {
                org.robolectric.android.controller.ActivityController.of(old).pause().stop().destroy();
            } catch (RuntimeException | Error e) {
                // a screen that can't end cleanly is dropped all the same
            }
        }
        alive.clear();
        tracked = app;
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, android.os.Bundle b) {
                alive.add(a);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                alive.remove(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
            }
        });
    }

    /** Starts the stand-in server once per JVM and points the app at it. Call before the app reads its setting. */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> server() {
        // System properties are shared by every Robolectric sandbox of this JVM, so the server is too.
        Object requests = System.getProperties().get("standin.requests");
        if (requests == null) {
            try {
                StandInServer server = StandInServer.startFromSettings();
                System.setProperty("peiwan.server", server.getBaseUrl());
                requests = server.getRequests();
                System.getProperties().put("standin.requests", requests);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return (List<String>) requests;
    }

    /** The sign-in code that the stand-in server's data gives for a phone. */
    public static String code(String mobile) {
        try {
            return user(mobile).getString("code");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entry of the stand-in server's users.json with this phone: its mobile, code and user. */
    private static org.json.JSONObject user(String mobile) {
        try {
            org.json.JSONArray users = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(
                    new java.io.File(System.getProperty("standin.data", "stubs/standin/data"), StandInServer.USERS_FILE)
                            .toPath()), java.nio.charset.StandardCharsets.UTF_8));
            for (int i = 0; i < users.length(); i++) {
                if (mobile.equals(users.getJSONObject(i).getString("mobile"))) {
                    return users.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no user with mobile " + mobile);
    }

    /**
     * Signs in as the data's user with this phone, the way the sign-in page does on the server's answer
     * (the user saved, the IM logged in), and opens the main screen.
     */
    public static com.evtenix.peiwan.ui.MainActivityNewActivity signedInMain(String mobile) {
        signIn(mobile);
        return print(org.robolectric.Robolectric.buildActivity(com.evtenix.peiwan.ui.MainActivityNewActivity.class)
                .setup().get());
    }

    /** Signs in as the data's user with this phone, as the sign-in page does on the server's answer. */
    public static void signIn(String mobile) {
        isolate();
        server();
        try {
            com.evtenix.peiwan.manage.SaveData.getInstance().saveData(com.alibaba.fastjson.JSON.parseObject(
                    user(mobile).getJSONObject("user").toString(), com.evtenix.peiwan.modle.UserModel.class));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        com.evtenix.peiwan.ui.common.LoginUtils.doTCloudLogin();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the server has seen a request whose path ends with the given one. */
    public static boolean requested(String pathEnd) {
        return requestedSince(0, pathEnd);
    }

    /** Runs the main looper (and posted callbacks) until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        isolate();
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the next screen that the app starts and creates it (printing its texts with -Dpeiwan.print=true). */
    public static <T extends Activity> T next(Class<T> type) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + ", the app opened " + started[0].getComponent());
        }
        return print(org.robolectric.Robolectric.buildActivity(type, started[0]).setup().get());
    }

    /** Prints the screen's texts when the run asks for it (-Dpeiwan.print=true), and hands the screen back. */
    public static <T extends Activity> T print(T activity) {
        ShadowLooper.idleMainLooper();
        if (Boolean.getBoolean("peiwan.print")) {
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
        return activity;
    }

    /** The texts of the visible TextViews of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The last request ("path {params}") that the server saw on a path, waiting for one to come. */
    public static String lastRequest(String pathEnd) {
        return lastRequest(0, pathEnd);
    }

    /** The last request ("path {params}") on a path since the mark, waiting for one to come and be answered. */
    public static String lastRequest(int mark, String pathEnd) {
        waitFor(pathEnd, () -> requestedSince(mark, pathEnd));
        settle();
        List<String> seen = new ArrayList<>(server());
        for (int i = seen.size() - 1; ; i--) {
            if (seen.get(i).split(" ")[0].endsWith(pathEnd)) {
                return seen.get(i);
            }
        }
    }

    /** Loads the server's settings as the splash does before the main screen (the start's config). */
    public static void config() {
        server();
        boolean[] loaded = {false};
        com.evtenix.peiwan.api.Api.getConfigData("", "", new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                com.evtenix.peiwan.modle.ConfigModel.saveInitData(
                        com.evtenix.peiwan.json.JsonRequestConfig.getJsonObj(s).getData());
                loaded[0] = true;
            }
        });
        waitFor("the config", () -> loaded[0]);
    }

    /** Taps the shown view with this text, or its nearest clickable parent, the way a user does. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view, then lets the requests it starts be answered and shown (bound click handlers take one tap until the main looper runs). */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Lets the requests under way be answered and their answers shown. */
    public static void settle() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor("the server's answers", () -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /** The first shown view under root that shows this text. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() != null
                && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    /** The window shown last above the screens: a dialog, a dialog fragment's, a bottom sheet or a popup. */
    public static View dialog() {
        ShadowLooper.idleMainLooper();
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (((android.view.WindowManager.LayoutParams) windows.get(i).getLayoutParams()).type
                    != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                return windows.get(i);
            }
        }
        throw new AssertionError("no dialog is shown");
    }

    /** The texts of the visible TextViews under a view (a dialog's window, say), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }
    /** Signs in, taps the voice room with this title on the home tab and waits until the room shows it. */
    public static com.evtenix.peiwan.ui.live.LiveRoomActivity enterRoom(String mobile, String title) {
        com.evtenix.peiwan.ui.MainActivityNewActivity main = signedInMain(mobile);
        waitFor("rooms", () -> texts(main).contains(title));
        tap(main.getWindow().getDecorView(), title);
        com.evtenix.peiwan.ui.live.LiveRoomActivity room = next(com.evtenix.peiwan.ui.live.LiveRoomActivity.class);
        waitFor("room " + title, () -> texts(room).contains(title));
        return print(room);
    }
    /** The text of the last toast, also of one that shows a view of its own (as the utilcode toasts do). */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if ((text == null || text.isEmpty()) && toast != null && toast.getView() != null) {
            text = String.join("", texts(toast.getView()));
        }
        return text;
    }

    /** The texts of the toasts shown so far that bring their own views (the app's toasts), in order. */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                out.add(String.join("", texts(toast.getView())));
            }
        }
        return out;
    }

    /** How many requests the server has seen so far, to ask later what came after. */
    public static int mark() {
        return server().size();
    }

    /** The parameters of the requests to a path ending so, seen since the mark. */
    public static List<String> since(int mark, String pathEnd) {
        List<String> all = new ArrayList<>(server());
        List<String> out = new ArrayList<>();
        for (String line : all.subList(Math.min(mark, all.size()), all.size())) {
            if (line.split(" ")[0].endsWith(pathEnd)) {
                out.add(line.substring(line.indexOf(' ') + 1));
            }
        }
        return out;
    }

    /** How many requests the server has seen whose line ("path {params}") holds this text. */
    public static int count(String text) {
        int n = 0;
        for (String line : new ArrayList<>(server())) {
            if (line.contains(text)) {
                n++;
            }
        }
        return n;
    }

    /** Runs the step and waits for one more request whose line holds this text. */
    public static void expectRequest(String text, Runnable step) {
        int before = count(text);
        step.run();
        waitFor(text, () -> count(text) > before);
    }

    /** Whether the server has seen, after the first {@code from} requests, one whose path ends with the given one. */
    public static boolean requestedSince(int from, String pathEnd) {
        return !since(from, pathEnd).isEmpty();
    }
}
